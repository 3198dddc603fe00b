/*
 * A push message becoming a notification: the push service hands an FCM message to the app, which
 * posts a notification with its title and text whose tap opens MainActivity with the message's
 * data (the link MainActivity follows). A silent refresh message posts nothing.
 */
package ru.renremex.gorodpay.presentation.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.renremex.gorodpay.corefeatures.push.presentation.GoogleMessagingService
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** A message as FCM delivers it: the notification part under gcm.n.* keys, the data beside it. */
    private fun message(title: String?, body: String?, data: Map<String, String>): RemoteMessage =
        RemoteMessage(Bundle().apply {
            if (title != null) {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", title)
                putString("gcm.n.body", body)
            }
            data.forEach { (key, value) -> putString(key, value) }
        })

    @Test
    fun messageIsPostedAsANotificationThatOpensTheAppAtItsLink() {
        val service = Robolectric.buildService(GoogleMessagingService::class.java).create().get()

        service.onMessageReceived(
            message("Поездка оплачена", "Списано 62 ₽", mapOf("pushId" to "17", "deepLinkUrl" to "gorodpay://help"))
        )

        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Поездка оплачена", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Списано 62 ₽", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("gorodpay://help", tap.getStringExtra("deepLinkUrl"))
        assertEquals("17", tap.getStringExtra("pushId"))
        assertEquals("Поездка оплачена", tap.getStringExtra("pushTitle"))
    }

    @Test
    fun silentTokenRefreshMessagePostsNothing() {
        val service = Robolectric.buildService(GoogleMessagingService::class.java).create().get()

        service.onMessageReceived(message("Обновление", "Служебное сообщение", mapOf("senderSystem" to "gpSilentRefresh")))

        assertEquals(0, shadowOf(notificationManager).allNotifications.size)
    }
}
