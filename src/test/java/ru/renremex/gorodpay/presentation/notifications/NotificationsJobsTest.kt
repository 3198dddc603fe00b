/*
 * The notifications' jobs from the app's start, signed in: the list from the backend opened from
 * the dashboard's bell, its next page when scrolled to the end, a notification's web link in the
 * web action screen (the notification read on the backend), a link no app opens and the code's
 * message, mark all read (stored on the backend, the markers and the dashboard's count gone), and
 * a notification's app link opening its tab; two pushes shown as notifications, a tap on the
 * second opening its own link; then the read state and paging rules the list rests on.
 */
package ru.renremex.gorodpay.presentation.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.corefeatures.push.presentation.GoogleMessagingService
import ru.renremex.gorodpay.dashboard.R as DashboardR
import ru.renremex.gorodpay.features.home.R as HomeR
import ru.renremex.gorodpay.notifications.R as NotificationsR
import ru.renremex.gorodpay.notifications.domain.NotificationsReducer
import ru.renremex.gorodpay.notifications.domain.NotificationsStore
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.tapText
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
import ru.renremex.gorodpay.presentation.AppTestSupport.waitUntil
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationsJobsTest {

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

    /** The notification rows the list shows now. */
    private fun MainActivity.notificationRows(): List<View> =
        window.decorView.findViewById<RecyclerView>(NotificationsR.id.recycler_view)?.takeIf { it.isShown }?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(NotificationsR.id.unread_marker) != null }
        }.orEmpty()

    private fun View.title() = findViewById<TextView>(NotificationsR.id.title).text.toString()

    private fun MainActivity.tapNotification(title: String) {
        val list = window.decorView.findViewById<RecyclerView>(NotificationsR.id.recycler_view)
        waitUntil("the notification \"$title\"") {
            notificationRows().any { it.title() == title } || run { list.scrollBy(0, -list.height); false }
        }
        notificationRows().first { it.title() == title }.performClick()
    }

    private fun unread(token: String) = AppTestSupport.get(server, "notificationcenter/Push/GetUnreadMessageCount", token).trim().toInt()

    @Test
    fun notificationsPageOpenLinksAndAreMarkedRead() {
        val phone = "79992804001"
        val (controller, session) = AppTestSupport.startSignedIn(server, phone, beforeStart = {
            // the notification centre's campaign: more notices than one page holds, three with links
            for (n in 1..19) server.notify(phone, "Новость $n", "Текст новости $n.")
            server.notify(phone, "Акция дня", "Подробности на странице акции.", link = server.baseUrl + "promo/promo-troika")
            server.notify(phone, "Партнёрское предложение", "Откройте приложение партнёра.", link = "https://appmetrica.yandex.com/serve/2042")
            server.notify(phone, "Вопросы и ответы", "Ответы на частые вопросы — в разделе помощи.", link = "gorodpay://help")
        })
        val activity = controller.get()
        val token = session.accessToken
        val firstPage = JSONArray(AppTestSupport.get(server, "notificationcenter/Push/Get?page=1", token))
        val secondPage = JSONArray(AppTestSupport.get(server, "notificationcenter/Push/Get?page=2", token))
        val total = firstPage.length() + secondPage.length()
        assertEquals(total, unread(token))
        assertTrue(secondPage.length() > 0)

        waitUntil("the dashboard's count") { activity.window.decorView.findViewById<TextView>(DashboardR.id.notification_counter)?.let { it.isShown && it.text == "$total" } == true }
        activity.window.decorView.findViewById<View>(DashboardR.id.layout_notification).performClick()
        waitUntil("the first page") { activity.notificationRows().isNotEmpty() }
        assertEquals(firstPage.getJSONObject(0).getString("title"), activity.notificationRows().first().title())
        assertTrue(activity.notificationRows().all { it.findViewById<View>(NotificationsR.id.unread_marker).isShown })
        savePicture(activity.window.decorView, "notifications")

        val list = activity.window.decorView.findViewById<RecyclerView>(NotificationsR.id.recycler_view)
        val lastTitle = secondPage.getJSONObject(secondPage.length() - 1).getString("title")
        waitUntil("the second page's last notification") {
            list.scrollBy(0, list.height)
            activity.notificationRows().any { it.title() == lastTitle }
        }

        // a web link: the web action screen, the notification read on the backend
        activity.tapNotification("Акция дня")
        waitUntil("the web action screen") { activity.shownScreen()?.javaClass?.simpleName == "WebActionFragment" }
        val page = activity.shownScreen()!!.requireView().findViewById<ViewGroup>(ru.renremex.gorodpay.webaction.R.id.web_view_container).getChildAt(0) as WebView
        assertEquals(server.baseUrl + "promo/promo-troika", shadowOf(page).lastLoadedUrl)
        waitUntil("one notification read") { unread(token) == total - 1 }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the list again") { activity.notificationRows().isNotEmpty() }

        // a link no app on the phone opens: the code's message
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.tapNotification("Партнёрское предложение")
        waitUntil("the code's message") { activity.viewsWithText("Не найдено приложение, чтобы открыть ссылку").isNotEmpty() }
        savePicture(activity.shownWindows().last(), "notifications-link-not-found")
        activity.tapText("Понятно")
        waitUntil("the message closed") { activity.viewsWithText("Не найдено приложение, чтобы открыть ссылку").isEmpty() }

        // mark all read: stored on the backend, no marker left, no count on the dashboard
        list.scrollToPosition(0)
        waitUntil("the list's top") { activity.viewsWithText("Отметить все как прочитанные").isNotEmpty() }
        activity.tapText("Отметить все как прочитанные")
        waitUntil("all read on the backend") { unread(token) == 0 }
        waitUntil("no unread marker") { activity.notificationRows().isNotEmpty() && activity.notificationRows().none { it.findViewById<View>(NotificationsR.id.unread_marker).isShown } }
        savePicture(activity.window.decorView, "notifications-read")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the dashboard without a count") {
            activity.window.decorView.findViewById<TextView>(DashboardR.id.notification_counter)?.isShown == false
        }

        // an app link: the help tab
        activity.window.decorView.findViewById<View>(DashboardR.id.layout_notification).performClick()
        waitUntil("the list") { activity.notificationRows().isNotEmpty() }
        activity.tapNotification("Вопросы и ответы")
        waitUntil("the help tab") {
            activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" &&
                activity.window.decorView.findViewById<View>(HomeR.id.home_help_screen)?.isSelected == true
        }
    }

    /**
     * The read state the list rests on: a notification marked read changes that row and the
     * unread count only; mark all read sets the flag the screen hands back to the dashboard; a
     * forced reload replaces the rows and restarts the paging, which ends at an empty page.
     */
    @Test
    fun notificationsReadStateAndPaging() {
        fun note(id: String, read: Boolean = false) =
            Notification(id, "Новость $id", null, read, null, null, null, null, Date(0), null, false, false, null)
        val reducer = NotificationsReducer()
        fun NotificationsStore.State.then(vararg results: NotificationsStore.Result) =
            results.fold(this) { state, result -> with(reducer) { state.reduce(result) } }

        val loaded = NotificationsStore.State().then(
            NotificationsStore.Result.NotificationLoadingUpdated(force = false),
            NotificationsStore.Result.NotificationsPageLoaded(listOf(note("a"), note("b"))),
            NotificationsStore.Result.UnreadNotificationsCountUpdated(2),
        )
        assertEquals(2, loaded.notificationsPagingSource.currentPageForLoading)
        assertTrue(loaded.notificationsPagingSource.newLoadingAvailable(force = false))

        val oneRead = loaded.then(NotificationsStore.Result.MarkNotificationAsRead(note("a")))
        assertEquals(listOf(true, false), oneRead.notificationsPagingSource.data.map { it.read })
        assertEquals(1, oneRead.unreadNotificationsCount)
        assertEquals(false, oneRead.isNotificationsRead)

        val allRead = oneRead.then(
            NotificationsStore.Result.NotificationsRead,
            NotificationsStore.Result.NotificationLoadingUpdated(force = true),
        )
        assertEquals(true, allRead.isNotificationsRead)
        assertEquals(1, allRead.notificationsPagingSource.currentPageForLoading)
        val reloaded = allRead.then(NotificationsStore.Result.NotificationsPageLoaded(listOf(note("b", read = true))))
        assertEquals(listOf("b"), reloaded.notificationsPagingSource.data.map { it.id })
        assertEquals(2, reloaded.notificationsPagingSource.currentPageForLoading)

        val ended = reloaded.then(
            NotificationsStore.Result.NotificationLoadingUpdated(force = false),
            NotificationsStore.Result.NotificationsPageLoaded(emptyList()),
        )
        assertEquals(false, ended.notificationsPagingSource.newLoadingAvailable(force = false))
        assertEquals(true, ended.notificationsPagingSource.newLoadingAvailable(force = true))
    }

    /**
     * Two pushes arrive while the app runs, each with its own link: the second notification's tap,
     * with the app closed, opens the second link's screen.
     */
    @Test
    fun eachPushNotificationOpensItsOwnLink() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (controller, _) = AppTestSupport.startSignedIn(server, "79992804003") { AppTestSupport.appState().isAutoStoriesPlayed = true }
        val messaging = Robolectric.buildService(GoogleMessagingService::class.java).create().get()
        messaging.onMessageReceived(AppTestSupport.pushMessage("Вопросы и ответы", "Ответы — в разделе помощи.", mapOf("deepLinkUrl" to "gorodpay://help")))
        messaging.onMessageReceived(AppTestSupport.pushMessage("Ваша почта", "Укажите почту для чеков.", mapOf("deepLinkUrl" to "gorodpay://ProfileEmail")))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, posted.size)
        val second = posted.single { it.extras.getString(android.app.Notification.EXTRA_TITLE) == "Ваша почта" }
        controller.pause().stop().destroy()
        val tap = shadowOf(second.contentIntent).savedIntent
        assertEquals("gorodpay://ProfileEmail", tap.getStringExtra("deepLinkUrl"))
        val opened = Robolectric.buildActivity(MainActivity::class.java, Intent(tap)).setup().get()
        waitUntil("the e-mail screen") { opened.findViewById<View>(ru.renremex.gorodpay.R.id.edit_email_edit_text)?.isShown == true }
    }
}
