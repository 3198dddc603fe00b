/*
 * Test stand-in for the FCM service behind FirebaseMessaging (it needs Google Play services, which
 * Robolectric has not): the device holds one token at a time, issued when first asked for and
 * dropped by deleteToken, so the next request is issued a new one.
 */
package ru.renremex.gorodpay.data

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    companion object {
        private var issued = 0

        /** The device's current token, if one was issued and not deleted. */
        var token: String? = null
            private set

        fun issue(): String = "fcm-token-${++issued}".also { token = it }
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token ?: issue())

    @Implementation
    fun deleteToken(): Task<Void> {
        token = null
        return Tasks.forResult(null)
    }
}
