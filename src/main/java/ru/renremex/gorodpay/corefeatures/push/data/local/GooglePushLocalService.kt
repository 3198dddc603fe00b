/*
 * Reads and deletes the Firebase Cloud Messaging registration token by suspending on the Firebase
 * task with await. Every Throwable is caught, so callers never receive an exception from either
 * call.
 */
package ru.renremex.gorodpay.corefeatures.push.data.local

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

internal class GooglePushLocalService : PushLocalService {
    // Returns null when the token cannot be obtained
    override suspend fun token(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (t: Throwable) {
        null
    }

    override suspend fun deleteToken() {
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (t: Throwable) {
            // Deletion failures are ignored
        }
    }
}
