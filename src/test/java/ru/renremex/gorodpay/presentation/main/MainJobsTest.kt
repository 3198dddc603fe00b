/*
 * The jobs of the app's start, run from MainActivity against the stand-in backend: the first launch
 * through the onboarding to the sign-in flow (and a second launch without it), the home screen's
 * tabs with their backend data, the links MainStore follows (screen links, hyperlinks, the deep link
 * inside a tracking link and one it cannot open), the sign-in redirect, a push message from the
 * messaging service to its notification and the screen its tap opens, the push-token workers
 * against the backend, the new-documents popup, what resume and pause do, and the PIN a start asks
 * for. Each test is one process of the app (see newProcess and AppTestSupport.forgetWorkManager).
 */
package ru.renremex.gorodpay.presentation.main

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNfcAdapter
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowFragment
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowScreenModel
import ru.renremex.gorodpay.corefeatures.push.presentation.GoogleMessagingService
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.data.ShadowFirebaseMessaging
import ru.renremex.gorodpay.features.home.presentation.HomeFragment
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingFragment
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.appState
import ru.renremex.gorodpay.presentation.AppTestSupport.deviceOnline
import ru.renremex.gorodpay.presentation.AppTestSupport.setNetwork
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.waitForDialog
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.NewDocumentsPopupScreenFragment
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.nfc.ShadowNfcDispatch
import ru.renremex.gorodpay.webaction.presentation.WebActionScreenModel

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowFirebaseMessaging::class, ShadowNfcDispatch::class],
    instrumentedPackages = ["com.google.firebase.messaging"],
)
class MainJobsTest {

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
            AppTestSupport.forgetWorkManager()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun dropWorkManager() = AppTestSupport.forgetWorkManager()

    /**
     * Each test is a new process of the app: MainStore's first-resume flag lives for the process
     * (a file-level value), and the tests share the JVM.
     */
    @Before
    fun newProcess() {
        Class.forName("ru.renremex.gorodpay.domain.main.MainExecutorFactoryKt")
            .getDeclaredField("isNewAppFlow").apply { isAccessible = true }.setBoolean(null, true)
    }

    // ---- 1. first launch ------------------------------------------------------------------------

    @Test
    fun firstLaunchGoesThroughTheOnboardingToSignInAndTheSecondLaunchSkipsIt() {
        val first = launch()
        val activity = first.get()
        AppTestSupport.waitUntil("the onboarding") { activity.shownScreen() is OnboardingFragment && activity.shownScreen()!!.view != null }
        assertEquals(app.getString(R.string.onboarding_title), activity.textOf(R.id.onboarding_title))
        snap(activity, "onboarding")

        tap(activity.findViewById(R.id.onboarding_button))

        AppTestSupport.waitUntil("the sign-in flow") { activity.shownScreen() is AuthorizationFlowFragment }
        assertEquals(AuthorizationFlowScreenModel.CheckAccount(), activity.shownScreen()!!.getArgs<AuthorizationFlowScreenModel>())
        AppTestSupport.waitUntil("the sign-in screen") { activity.shownScreen()!!.childFragmentManager.fragments.any { it.view != null } }
        snap(activity, "sign-in")
        first.pause().stop().destroy()

        newProcess()
        val second = launch().get()
        AppTestSupport.waitUntil("the sign-in flow again") { second.shownScreen() is AuthorizationFlowFragment }
        assertEquals(AuthorizationFlowScreenModel.CheckAccount(), second.shownScreen()!!.getArgs<AuthorizationFlowScreenModel>())
    }

    // ---- 2. home and its tabs -------------------------------------------------------------------

    @Test
    fun homeTabsOpenTheirFirstScreensWithTheirBackendData() {
        val (controller, session) = startHome("79991800201")
        val activity = controller.get()
        val region = JSONArray(AppTestSupport.get(server, "mobile/Dashboard/GetMunicipalities", session.accessToken))
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) }.single { it.getLong("id") == 1L }.getString("name") }
        AppTestSupport.waitUntil("the dashboard's region") { activity.textOf(R.id.dashboard_region_name) == region }
        snap(activity, "home-dashboard")

        tap(activity.findViewById(R.id.home_map_screen))
        AppTestSupport.answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, granted = true)
        AppTestSupport.waitUntil("the map with its location") {
            activity.findViewById<View>(R.id.main_map_controls_container)?.isShown == true && activity.findViewById<View>(R.id.main_map_disabled_container)?.isShown != true
        }
        snap(activity, "home-map")

        tap(activity.findViewById(R.id.home_promotions_screen))
        val promotions = JSONArray(AppTestSupport.get(server, "contentManagement/MobileContent/GetPersonalContent?municipality=1&page=1&pageSize=20", session.accessToken))
            .let { list -> (0 until list.length()).map { JSONObject(list.getJSONObject(it).getString("additionalInfo")).getString("htmlContent") } }
        assertTrue(promotions.size >= 2)
        AppTestSupport.waitUntil("the promotions") {
            val shown = activity.findViewById<View>(R.id.promotions_recycler_view)?.all(WebView::class.java).orEmpty()
                .mapNotNull { view: WebView -> shadowOf(view).lastLoadData?.data?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) } }
            promotions.all { html -> shown.any { html in it } }
        }
        snap(activity, "home-promotions")

        tap(activity.findViewById(R.id.home_help_screen))
        val faq = JSONObject(AppTestSupport.get(server, "mobile/Faq/GetFaq", session.accessToken)).getJSONArray("promlemsBlocks")
        val themes = (0 until faq.length()).map { faq.getJSONObject(it).getString("title") }
        AppTestSupport.waitUntil("the help themes") { activity.textsIn(R.id.help_recycler_view).containsAll(themes.take(2)) }
        snap(activity, "home-help")

        tap(activity.findViewById(R.id.home_profile_screen))
        AppTestSupport.waitUntil("the profile menu") { activity.rowsOf(R.id.settings_recycler) >= 2 }
        snap(activity, "home-profile")

        tap(activity.findViewById(R.id.home_dashboard_screen))
        AppTestSupport.waitUntil("the dashboard again") { activity.textOf(R.id.dashboard_region_name) == region }
    }

    // ---- 3. links -------------------------------------------------------------------------------

    @Test
    fun linksFromANotificationOpenTheirScreensAndAnUnknownOneTellsSo() {
        val (controller, _) = startHome("79991800301")
        val activity = controller.get()

        // a screen link asking for a home page with its start screen: the profile tab, which opens
        // its e-mail screen
        controller.newIntent(linkIntent("gorodpay://ProfileEmail"))
        AppTestSupport.waitUntil("the e-mail screen") { activity.findViewById<View>(R.id.edit_email_edit_text)?.isShown == true }
        snap(activity, "link-profile-email")

        // a hyperlink opens in the app's web screen
        controller.newIntent(linkIntent("https://news.example.org/offer?id=7"))
        AppTestSupport.waitUntil("the web screen") { activity.webScreenUrl() == "https://news.example.org/offer?id=7" }
        snap(activity, "link-web")

        // a tracking link hands its deep link to the app it names
        val tracking = "https://redirect.appmetrica.yandex.com/serve/41?deeplink_name=partnerapp://offer&appmetrica_tracking_id=7"
        controller.newIntent(linkIntent(tracking))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("partnerapp://offer"), started.data)

        // without that app on the device the tracking link itself opens, its script redirect off
        shadowOf(app).checkActivities(true)
        controller.newIntent(linkIntent(tracking))
        AppTestSupport.waitUntil("the tracking link's web screen") { activity.webScreenUrl() == "$tracking&appmetrica_js_redirect=0" }

        // a link nothing on the device opens: the message the app shows
        controller.newIntent(linkIntent("https://redirect.appmetrica.yandex.com/serve/42?appmetrica_tracking_id=8"))
        val popup = awaitDialog(activity, "the not-found message") { it.javaClass.simpleName == "LceStatePopupScreenFragment" }
        assertEquals(app.getString(R.string.common_browser_not_found_title), popup.requireView().findViewById<TextView>(R.id.state_title).text.toString())
        snap(activity, "link-not-found", popup.requireDialog().window!!.decorView)
    }

    @Test
    fun signInRedirectOpensTheAccountCheckWithItsCodeAndState() {
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("gorodpaygid://oauth2?code=code-7&state=state-7"))
        val activity = launch(redirect).get()

        AppTestSupport.waitUntil("the account check") { activity.shownScreen() is AuthorizationFlowFragment && !activity.binder.store.state.isGidAuthProgress }
        assertEquals(
            AuthorizationFlowScreenModel.CheckAccount(code = "code-7", state = "state-7", isGidAuth = true),
            activity.shownScreen()!!.getArgs<AuthorizationFlowScreenModel>()
        )
        // the account check exchanges the code with the GID server, which never issued this one:
        // its error ends the exchange, so none of it is left to run on into the next test
        val error = activity.waitForDialog()
        assertEquals(app.getString(R.string.check_account_gid_error_title), error.findViewById<TextView>(R.id.state_title).text.toString())
    }

    // ---- 4. push --------------------------------------------------------------------------------

    @Test
    fun pushMessageShowsItsNotificationWhoseTapOpensItsScreenAndMarksItRead() {
        val (controller, session) = startHome("79991800401")
        val push = JSONArray(AppTestSupport.get(server, "notificationcenter/Push/Get?page=1", session.accessToken)).getJSONObject(0)
        val title = push.getString("title")
        val text = push.getString("text")

        messagingService().onMessageReceived(AppTestSupport.pushMessage(title, text, mapOf("pushId" to push.getString("id"), "deepLinkUrl" to "gorodpay://help")))

        val posted = notifications().allNotifications.single()
        assertEquals(title, posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(text, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the user has left the app (its activity is gone) and taps the notification: it starts the app
        controller.pause().stop().destroy()
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val opened = launch(tap).get()

        AppTestSupport.waitUntil("the help page") { opened.findViewById<View>(R.id.help_recycler_view)?.isShown == true }
        assertEquals(R.id.home_help_screen, opened.findViewById<BottomNavigationView>(R.id.home_bottom_navigation_view).selectedItemId)
        AppTestSupport.waitUntil("the notification read on the backend") {
            AppTestSupport.get(server, "notificationcenter/Push/GetUnreadMessageCount", session.accessToken).trim() == "0"
        }
    }

    @Test
    fun pushTokensReachTheBackendThroughTheWorkersAndLeaveItOnLogout() {
        deviceOnline()
        val phone = "79991800402"
        val (controller, _) = startHome(phone)
        val activity = controller.get()
        // signing in registered the device's token
        AppTestSupport.waitUntil("the sign-in token on the backend") { server.pushTokens(phone) == listOf(ShadowFirebaseMessaging.token) }

        // a new token from the push service
        messagingService().onNewToken("fcm-token-new")
        AppTestSupport.waitUntil("the new token on the backend") { "fcm-token-new" in server.pushTokens(phone) }

        // a silent refresh message posts nothing and swaps the registered token for a new one
        messagingService().onMessageReceived(AppTestSupport.pushMessage(null, null, mapOf("senderSystem" to "gpSilentRefresh")))
        assertEquals(0, notifications().allNotifications.size)
        AppTestSupport.waitUntil("the swapped token on the backend") {
            "fcm-token-new" !in server.pushTokens(phone) && ShadowFirebaseMessaging.token in server.pushTokens(phone)
        }
        val refreshed = ShadowFirebaseMessaging.token!!

        // logging out from the profile unregisters it
        tap(activity.findViewById(R.id.home_profile_screen))
        AppTestSupport.waitUntil("the profile menu") { activity.rowsOf(R.id.settings_recycler) >= 2 }
        val list = activity.findViewById<RecyclerView>(R.id.settings_recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val logout = app.getString(R.string.settings_logout_title)
        AppTestSupport.waitUntil("the logout row") { list.viewWithText(logout) != null }
        tap(list.viewWithText(logout)!!.tappable())
        val confirm = awaitDialog(activity, "the logout question") { it.dialog is androidx.appcompat.app.AlertDialog }
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        AppTestSupport.waitUntil("the token gone from the backend") { refreshed !in server.pushTokens(phone) }
        AppTestSupport.waitUntil("the sign-in flow") { activity.shownScreen() is AuthorizationFlowFragment }
    }

    // ---- 5. new documents -----------------------------------------------------------------------

    @Test
    fun newDocumentsPopupShowsAfterTheStartUntilTheUserHasReadThem() {
        val phone = "79991800501"
        val (controller, _) = startHome(phone, beforeStart = {
            // signed in before the documents changed: the app holds no agreement to them
            appState().isAgreeWithNewDocuments = false
        })
        val activity = controller.get()
        val popup = awaitDialog(activity, "the new-documents popup") { it is NewDocumentsPopupScreenFragment }
        assertEquals(app.getString(R.string.new_documents_popup_title), popup.requireView().findViewById<TextView>(R.id.new_documents_popup_title).text.toString())
        snap(activity, "new-documents", popup.requireDialog().window!!.decorView)

        tap(popup.requireView().findViewById(R.id.new_documents_popup_button))

        AppTestSupport.waitUntil("the popup gone") { activity.supportFragmentManager.fragments.none { it is NewDocumentsPopupScreenFragment } }
        assertTrue(appState().isAgreeWithNewDocuments)
        controller.pause().stop().destroy()

        // the next start of the app shows home without it
        newProcess()
        val again = launch().get()
        AppTestSupport.waitUntil("home") { again.shownScreen() is HomeFragment && again.shownScreen()!!.view != null }
        assertFalse(again.supportFragmentManager.fragments.any { it is NewDocumentsPopupScreenFragment })
    }

    // ---- 6. resume and pause --------------------------------------------------------------------

    @Test
    fun resumeAndPauseHandNfcToTheAppAndWarnOfAVpnOnce() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        vpnOn()
        val (controller, _) = startHome("79991800601")
        val activity = controller.get()
        AppTestSupport.waitUntil("NFC dispatched to the app") { ShadowNfcDispatch.phone().dispatchActivity === activity }

        val vpn = awaitDialog(activity, "the VPN notice") { it.javaClass.simpleName == "LceStatePopupScreenFragment" }
        assertEquals(app.getString(R.string.vpn_title), vpn.requireView().findViewById<TextView>(R.id.state_title).text.toString())
        snap(activity, "vpn-notice", vpn.requireDialog().window!!.decorView)
        tap(vpn.requireView().findViewById(R.id.state_action_button))
        AppTestSupport.waitUntil("the notice gone") { activity.supportFragmentManager.fragments.none { it === vpn } }

        controller.pause()
        AppTestSupport.waitUntil("NFC taken back") { ShadowNfcDispatch.phone().dispatchActivity == null }
        controller.resume()

        AppTestSupport.waitUntil("NFC dispatched again") { ShadowNfcDispatch.phone().dispatchActivity === activity }
        assertTrue(activity.shownScreen() is HomeFragment)
        assertTrue("the VPN notice came back", activity.supportFragmentManager.fragments.none { it is DialogFragment && it.isAdded })
    }

    @Test
    fun startAfterTheAppWasAwayAsksForThePinOfAUserWhoSetOne() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79991800602", beforeStart = {
            // the PIN the user set in the profile's security settings
            appState().apply {
                savePinCode("2580")
                isPinEnterEnabled = true
            }
        })
        val activity = controller.get()
        AppTestSupport.waitUntil("the PIN screen") { activity.findViewById<View>(R.id.authorization_enter_pin_code_pin_entry)?.isShown == true }
        assertEquals(AuthorizationFlowScreenModel.EnterPinCodeForLogin, activity.shownScreen()!!.getArgs<AuthorizationFlowScreenModel>())
        snap(activity, "pin")

        // a wrong PIN: the error with the attempts left (3 at the start)
        typePin(activity, "1111")
        val error = app.getString(R.string.enter_pin_code_error_title) +
            app.resources.getQuantityString(R.plurals.enter_pin_code_error_message_plurals, 2, 2)
        AppTestSupport.waitUntil("the wrong-PIN error") { error in activity.textsIn(R.id.authorization_enter_pin_code_pin_entry) }
        // the keypad is back once the error's shake has played
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        typePin(activity, "2580")

        AppTestSupport.waitUntil("home") { activity.shownScreen() is HomeFragment && activity.shownScreen()!!.view != null }
    }

    /**
     * A signed-in start on home for a user who has used the app before: notifications allowed and
     * the dashboard's autoplay story seen (otherwise it plays over home at a moment of its own).
     */
    private fun startHome(phone: String, beforeStart: (AppTestSupport.Session) -> Unit = {}): Pair<ActivityController<MainActivity>, AppTestSupport.Session> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val started = AppTestSupport.startSignedIn(server, phone) { session ->
            appState().isAutoStoriesPlayed = true
            beforeStart(session)
        }
        val activity = started.first.get()
        AppTestSupport.waitUntil("home") { activity.shownScreen() is HomeFragment && activity.shownScreen()!!.view != null }
        return started
    }

    // ---- helpers --------------------------------------------------------------------------------

    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent(intent)).setup()

    /** What a tap on the view does: a button of ours hands the tap to the button inside it. */
    private fun tap(view: View) {
        val target = if (!view.hasOnClickListeners() && view is ViewGroup) view.firstOf(Button::class.java) else view
        assertTrue("not clickable: $view", target!!.performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Taps the PIN keypad's digits. */
    private fun typePin(activity: Activity, pin: String) {
        val pad = activity.findViewById<View>(R.id.authorization_enter_pin_code_pin_entry)
        pin.forEach { digit -> tap(pad.viewWithText(digit.toString())!!.tappable()) }
        // the keypad hands the PIN on after showing its last digit for a moment
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun linkIntent(link: String) = Intent(app, MainActivity::class.java).putExtra("deepLinkUrl", link)

    /** The address the app's web screen was opened with, once its web view loads it. */
    private fun Activity.webScreenUrl(): String? =
        (this as FragmentActivity).shownScreen()?.takeIf { it.javaClass.simpleName == "WebActionFragment" && it.view != null }
            ?.getArgs<WebActionScreenModel>()?.url
            ?.takeIf { url -> window.decorView.all(WebView::class.java).any { shadowOf(it).lastLoadedUrl == url } }

    /** Waits for a dialog of the activity's own fragment manager to be shown. */
    private fun awaitDialog(activity: FragmentActivity, what: String, match: (DialogFragment) -> Boolean): DialogFragment {
        var found: DialogFragment? = null
        AppTestSupport.waitUntil(what) {
            found = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.isAdded && it.dialog?.isShowing == true && match(it) }
            found != null
        }
        return found!!
    }

    private fun View.viewWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).viewWithText(text) }
        else -> null
    }

    /** The view a tap on this one reaches: itself or the nearest parent that takes clicks. */
    private fun View.tappable(): View = if (hasOnClickListeners()) this else (parent as View).tappable()

    private fun messagingService(): GoogleMessagingService =
        Robolectric.buildService(GoogleMessagingService::class.java).create().get()

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The device's traffic goes through a VPN. */
    private fun vpnOn() = setNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, transport = NetworkCapabilities.TRANSPORT_VPN)

    private fun Activity.textOf(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    private fun Activity.rowsOf(id: Int): Int = findViewById<RecyclerView>(id)?.takeIf { it.isShown }?.childCount ?: 0

    private fun Activity.textsIn(id: Int): List<String> = findViewById<View>(id)?.takeIf { it.isShown }?.texts().orEmpty()

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        !isShown -> emptyList()
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    private fun <T : View> View.firstOf(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstOf(type) }
        else -> null
    }

    /** Saves the screen's picture under target/main-jobs/ (looked at, not kept). */
    private fun snap(activity: Activity, name: String, root: View = activity.window.decorView) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        AppTestSupport.savePicture(root, "main-jobs/$name")
    }
}
