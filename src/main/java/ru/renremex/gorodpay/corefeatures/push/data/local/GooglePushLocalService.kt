/*
 * Reads and deletes the Firebase Cloud Messaging registration token by suspending on the Firebase
 * task with await. Every Throwable but cancellation is caught, so callers never receive a failure
 * from either call, and a cancelled caller stops.
 */
package ru.renremex.gorodpay.corefeatures.push.data.local

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class GooglePushLocalService : PushLocalService {
    // Returns null when the token cannot be obtained
    override suspend fun token(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        null
    }

    override suspend fun deleteToken() {
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Deletion failures are ignored
        }
    }
}
