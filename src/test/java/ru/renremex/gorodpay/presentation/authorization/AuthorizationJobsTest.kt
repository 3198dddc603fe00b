/*
 * The sign-in jobs from the start: sign-up, sign-in with a password, password recovery, PIN
 * unlock, sign-in through the sign-in SDK and the token refresh paths, each from MainActivity
 * against the stand-in backend and the sign-in server.
 */
package ru.renremex.gorodpay.presentation.authorization

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowViewGroup
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.renremex.gorodpay.R as AppR
import ru.renremex.gorodpay.authorization.R as AuthR
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowFragment
import ru.renremex.gorodpay.data.DataDIModule
import ru.renremex.gorodpay.data.HttpDIModule
import ru.renremex.gorodpay.data.source.AppStateSourceImpl
import ru.renremex.gorodpay.features.onboarding.R as OnboardingR
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.findShown
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownDialogs
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.visibleTexts
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

/**
 * Runs under Robolectric with native graphics at a fixed 360x640 dp xhdpi screen, so layouts and
 * the saved pictures come out the same size on every run. One backend object serves every test in
 * the class, and each test signs in with a phone number that no other test uses (01 to 12 in the
 * last two digits). Most tests drive the UI through the helpers below and then check the result
 * against the backend over HTTP.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FrameworkViewAnimator::class])
class AuthorizationJobsTest {

    /**
     * The sign-in SDK stays initialized for the whole run and ignores a second initialization, so it
     * would hold the first test's application: it is handed this test's one, as a new process
     * would give it.
     */
    @Before
    fun sdkForThisApplication() {
        GidServiceLocator.initialize(RuntimeEnvironment.getApplication(), GidServiceLocator.inject(GidConfig::class.java))
    }

    companion object {
        /**
         * It is set by startBackend before any test runs. Reading it earlier would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // JUnit runs @AfterClass even when tests have failed, so the server is stopped either
            // way.
            server.stop()
        }
    }

    /**
     * This returns only the activity. Tests that must later deliver a new intent or recreate the
     * activity call launchController instead, which keeps the controller.
     */
    private fun launch(): FragmentActivity = launchController().get()

    private fun launchController(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The app is started from the package's launcher intent, the same way a tap on its icon
        // would start it. The !! fails at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Intent(launch) hands the activity a copy of the intent. setup() drives it through
        // create, start, resume and visible before the first screen is awaited.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        // The first screen can be attached after setup returns. The wait ends once the shown
        // fragment has its view, so callers can call requireView on it at once.
        AppTestSupport.waitUntil("the first screen") { controller.get().shownScreen()?.view != null }
        return controller
    }

    /**
     * The browser's part: opens the page, submits the phone where the page asks for one, and
     * gives the app address the page redirects to.
     */
    private fun browse(page: Uri, phone: String?): Uri {
        // The page address already carries a query (the sign-in SDK's auth URL contains "?"), so
        // the phone is appended with "&". Uri.encode escapes a "+" or other reserved characters.
        // Passing null, as the logout page does, opens the page unchanged.
        val url = if (phone == null) page.toString() else "$page&phone=${Uri.encode(phone)}"
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the 302 itself is read and its Location header, the
        // address the page sends the browser to, is what the app receives.
        connection.instanceFollowRedirects = false
        // Reading responseCode sends the request. Any status other than 302 fails the test here,
        // before the Location header is read.
        assertEquals(302, connection.responseCode)
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /** Runs a call of the sign-in SDK and waits for its callback on the main looper; its result. */
    private fun <T> await(call: ((T, Throwable?) -> Unit) -> Unit): T {
        // The value stays null until the callback has run. A Pair is used so that a null value
        // with no error still counts as an answer.
        var outcome: Pair<T, Throwable?>? = null
        call { value, error -> outcome = value to error }
        AppTestSupport.waitUntil("the sign-in SDK's answer") { outcome != null }
        // A non-null error becomes an AssertionError with the SDK's throwable as its cause, so the
        // test fails with the original stack.
        outcome!!.second?.let { throw AssertionError("the sign-in SDK failed", it) }
        // The value can itself be null when T is nullable. signInThroughTheSignInSdk awaits
        // OpenAuthToken? and applies !! itself.
        return outcome!!.first
    }

    /** The claims of a JWT-shaped token. */
    private fun claims(token: String): JSONObject =
        JSONObject(String(java.util.Base64.getUrlDecoder().decode(token.split('.')[1])))

    /** The sign-in server's answer to a user-info request with this token (its HTTP status). */
    private fun gidUserInfo(token: String): Int =
        OkHttpClient().newCall(
            Request.Builder().url(AppTestSupport.gidServer.baseUrl + "/api/v1/userinfo").header("Authorization", "Bearer $token").build()
        ).execute().use { it.code }

    /** The screen shown inside the sign-in flow's container. */
    private fun FragmentActivity.authScreen(): Fragment? =
        (shownScreen() as? AuthorizationFlowFragment)?.childFragmentManager
            ?.findFragmentById(ru.renremex.gorodpay.navigation.R.id.fragment_container)

    /**
     * Taps a view the way a user does: a compound button gets the tap on its inner clickable view,
     * a text in a row on the row.
     */
    private fun tap(view: View) {
        // Searches depth first for the first shown view that has click listeners, starting with
        // the view itself and then its children in order. Hidden views and their subtrees are
        // skipped, so a listener on an invisible child is never chosen.
        fun clickable(v: View): View? = if (!v.isShown) null else if (v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        // If nothing inside has a listener, the search starts from the view itself and climbs. For
        // example, a title TextView with no listener, inside a checkbox row that has one, gets the
        // tap on the row.
        var target: View? = clickable(view) ?: view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: view).performClick()
        // Work the click posts to the main looper runs before tap returns, so the next assertion
        // already sees its effect. Only tasks due now run; timers need idleFor.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the sign-in flow shows the screen of this class, its view made. */
    private fun FragmentActivity.shows(screen: String): Boolean =
        authScreen()?.takeIf { it.view != null }?.javaClass?.simpleName == screen

    /**
     * The last of the shown windows is saved, so a sheet or dialog open over the activity is what
     * the picture holds when the list runs from bottom to top. Every file name is given the
     * "auth-" prefix.
     */
    private fun picture(activity: FragmentActivity, name: String) = savePicture(activity.shownWindows().last(), "auth-$name")

    private fun idleFor(millis: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

    /** The digit keys of a keypad. */
    private fun keys(v: View): List<android.widget.Button> = when (v) {
        is android.widget.Button -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { keys(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types digits on a keypad (the PIN and password views): a tap on each digit's key. */
    private fun typeOnKeypad(keypad: View, digits: String) {
        // The keys are looked up again for each digit, so a keypad that rebuilds its buttons still
        // works. `first` throws NoSuchElementException if no key shows that digit. The keys are
        // clicked directly, with no idle between digits.
        digits.forEach { digit -> keys(keypad).first { it.text.toString() == digit.toString() }.performClick() }
        // Half a second of looper time after the last digit lets the keypad's posted and delayed
        // reactions run before the test checks the screen.
        idleFor(500)
    }

    /** The backend's answer to a sign-in with this phone and password (its HTTP status). */
    private fun passwordGrant(phone: String, password: String): Int {
        // A standard OAuth password-grant form under the mobile.client client. The tests read 200
        // as "this password is accepted" and 400 as "refused", as after a password change.
        val form = FormBody.Builder().add("username", phone).add("password", password)
            .add("client_id", "mobile.client").add("grant_type", "password").build()
        // Paths are appended to server.baseUrl with no leading slash, so the base URL is taken to
        // end in one. The same holds in post, status and the GET calls.
        return OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "identity/connect/token").post(form).build())
            .execute().use { it.code }
    }

    /** Taps each link of a text (its clickable spans) and gives the addresses the app opened. */
    private fun FragmentActivity.openLinks(text: TextView): List<String> {
        // The text must be Spanned, meaning it holds links. Plain text throws ClassCastException
        // here.
        val spanned = text.text as android.text.Spanned
        // The spans are clicked in the order getSpans returns them. Each click is expected to
        // start one activity, which is taken from the shadow's queue of started intents right
        // after.
        return spanned.getSpans(0, spanned.length, android.text.style.ClickableSpan::class.java).map { span ->
            span.onClick(text)
            // nextStartedActivity removes the intent from the queue. A span that starts nothing
            // gives null, and the next line then throws.
            val chooser = shadowOf(this).nextStartedActivity
            @Suppress("DEPRECATION")
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser).data.toString()
        }
    }

    /** Types a four-digit code into the code boxes. */
    private fun typeCode(screen: View, code: String) {
        // zip stops at the shorter list. A code longer than four digits loses its tail, and a
        // shorter one fills fewer boxes. The text is set directly, as a paste would set it, with
        // no key events.
        listOf(AuthR.id.input1, AuthR.id.input2, AuthR.id.input3, AuthR.id.input4).zip(code.toList()).forEach { (id, digit) ->
            screen.findViewById<TextView>(id).text = digit.toString()
        }
        // Idling runs what the boxes' text watchers post. This may be the auto-submit, although
        // the tests still tap confirm.
        idle()
    }

    /**
     * Runs only tasks due now and does not move the clock, unlike idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signUp() {
        // This is the backend's form of the number: 7 and ten digits, no plus sign. The app's
        // field shows it as "+7 999 190-00-01" at the check step.
        val phone = "79991900001"
        val activity = launch()
        // The onboarding button leads into the sign-in flow, whose first screen is the account
        // check.
        tap(activity.shownScreen()!!.requireView().findViewById(OnboardingR.id.onboarding_button))
        AppTestSupport.waitUntil("the account check") { activity.authScreen()?.view != null }
        picture(activity, "check-account")
        val check = activity.authScreen()!!.requireView()

        // the agreements' documents open from their links
        val links = activity.openLinks(check.findViewById(AuthR.id.authorization_check_account_usage_and_politics)) +
            activity.openLinks(check.findViewById<View>(AuthR.id.pd_agreement_check_box_item).findViewById(AuthR.id.agreement_title)) +
            activity.openLinks(check.findViewById<View>(AuthR.id.ads_agreement_check_box_item).findViewById(AuthR.id.agreement_title))
        // Three texts give four links, so one of the three carries two spans. Each link must be an
        // https address ending in .pdf.
        assertEquals(4, links.size)
        // links.toString() is the failure message, so a wrong address shows up in the test report.
        assertTrue(links.toString(), links.all { it.startsWith("https://") && it.endsWith(".pdf") })

        check.findViewById<TextView>(AuthR.id.authorization_check_account_phone).text = "+7 999 190-00-01"
        // According to the settings asserted at the end, these two taps leave the personal-data
        // consent on and the ads consent off.
        tap(check.findViewById(AuthR.id.master_agreement_check_box_item))
        tap(check.findViewById(AuthR.id.ads_agreement_check_box_item))
        tap(check.findViewById(AuthR.id.authorization_check_account_button))
        AppTestSupport.waitUntil("the code screen") { activity.shows("EnterCodeFragment") }
        picture(activity, "enter-code")
        val enterCode = activity.authScreen()!!.requireView()
        // The code is read from the server's outbox right after it is sent. The !! fails if no
        // code went to this phone.
        val firstCode = server.lastCode(phone)!!

        // a wrong code: the inline wrong-code state, no popup
        typeCode(enterCode, if (firstCode == "1111") "2222" else "1111")
        tap(enterCode.findViewById(AuthR.id.authorization_enter_code_confirm_button))
        AppTestSupport.waitUntil("the wrong-code state") {
            // In the wrong-code state, the countdown field shows the primary button's error text
            // instead of a timer.
            enterCode.findViewById<TextView>(AuthR.id.authorization_enter_code_count_down).text.toString() ==
                activity.getString(AuthR.string.enter_code_primary_button_error)
        }
        picture(activity, "enter-code-wrong")

        // resend once the cooldown is over
        assertEquals(View.GONE, enterCode.findViewById<View>(AuthR.id.authorization_enter_code_resend_button).visibility)
        // The app's timers run on the looper clock and the server keeps a clock of its own. Both
        // are moved by the same minute, so the app shows the resend button and the server accepts
        // the new request.
        idleFor(60_000)
        server.passTime(java.time.Duration.ofSeconds(60))
        tap(enterCode.findViewById(AuthR.id.authorization_enter_code_resend_button))
        // Two messages to this phone means the first code plus the resent one. The code is read
        // only after that.
        AppTestSupport.waitUntil("a new code") { server.outbox().count { it.to == phone } == 2 }
        val code = server.lastCode(phone)!!
        typeCode(enterCode, code)
        tap(enterCode.findViewById(AuthR.id.authorization_enter_code_confirm_button))
        AppTestSupport.waitUntil("the password screen") { activity.shows("RegistrationFragment") }
        picture(activity, "registration")
        val registration = activity.authScreen()!!
        val keypad = registration.requireView().findViewById<View>(AuthR.id.authorization_create_pin_code_pin_entry)
        // The title is read from the TextSwitcher's current child. This relies on the
        // FrameworkViewAnimator shadow declared below; without it the shown child would be stale.
        fun title() = (registration.requireView().findViewById<android.widget.TextSwitcher>(AuthR.id.authorization_registration_title).currentView as TextView).text.toString()
        assertEquals(activity.getString(AuthR.string.registration_title), title())

        // The first entry of the five-digit password moves the screen to the repeat step, with its
        // own title.
        typeOnKeypad(keypad, "24680")
        AppTestSupport.waitUntil("the repeat step") { title() == activity.getString(AuthR.string.registration_title_repeat) }
        // a repeat that does not match: its error, and the repeat step again
        typeOnKeypad(keypad, "24681")
        val mismatch = activity.getString(AuthR.string.registration_recovery_error_text)
        // The mismatch error is shown inside the keypad view, so the search is limited to that
        // view.
        AppTestSupport.waitUntil("the mismatch error") { visibleTexts(keypad).contains(mismatch) }
        picture(activity, "registration-mismatch")
        assertEquals(activity.getString(AuthR.string.registration_title_repeat), title())
        // A repeat that matches creates the account and leaves the sign-in flow for region
        // selection.
        typeOnKeypad(keypad, "24680")
        AppTestSupport.waitUntil("the region screen") { activity.shownScreen()?.javaClass?.simpleName == "RegionSettingsFragment" }

        // the region, then home; the backend holds the account with its password and region
        val list = activity.shownScreen()!!.requireView().findViewById<RecyclerView>(AppR.id.region_settings_recycler_view)
        // Lets the region screen's delayed work run before the list's rows are counted.
        idleFor(600)
        // At least two rows are needed because the second row (index 1) is the one picked.
        AppTestSupport.waitUntil("the regions") { list.childCount >= 2 }
        picture(activity, "region")
        // The row is cast to TextView, so each row is taken to be a bare text. Its name is kept so
        // it can be matched against the backend's region list.
        val region = (list.getChildAt(1) as TextView).text.toString()
        list.getChildAt(1).performClick()
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        // The access token the app holds after sign-up is used to read the account back from the
        // backend.
        val token = (activity as MainActivity).appStateSource.accessToken!!
        val settings = JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", token))
        assertTrue(settings.getBoolean("isPdnTransferGpbAgree"))
        assertTrue(!settings.getBoolean("isAdGpbAgree"))
        val regions = JSONArray(AppTestSupport.get(server, "mobile/Dashboard/GetMunicipalities", token))
        // `single` fails if no region, or more than one, has the picked row's name. The check only
        // passes when names are unique.
        val regionId = (0 until regions.length()).map { regions.getJSONObject(it) }.single { it.getString("name") == region }.getLong("id")
        assertEquals(regionId, settings.getLong("municipalityId"))
        // The password typed on the keypad is the one the backend now accepts for this phone.
        assertEquals(200, passwordGrant(phone, "24680"))
    }

    @Test
    fun signInWithPassword() {
        val phone = "79991900002"
        // The account is created on the server directly with password 13579 and given region 1.
        // The app's sign-in should then reach home without asking for a region.
        val session = AppTestSupport.signUp(server, phone, "13579")
        setRegion(session, 1)
        val activity = launch()
        tap(activity.shownScreen()!!.requireView().findViewById(OnboardingR.id.onboarding_button))
        AppTestSupport.waitUntil("the account check") { activity.authScreen()?.view != null }
        val check = activity.authScreen()!!.requireView()
        check.findViewById<TextView>(AuthR.id.authorization_check_account_phone).text = "+7 999 190-00-02"
        // Only the personal-data row is ticked. The settings at the end show that consent on and
        // ads off.
        tap(check.findViewById(AuthR.id.pd_agreement_check_box_item))
        tap(check.findViewById(AuthR.id.authorization_check_account_button))
        AppTestSupport.waitUntil("the password screen") { activity.shows("LoginFragment") }
        picture(activity, "login")
        val login = activity.authScreen()!!.requireView()
        val keypad = login.findViewById<View>(AuthR.id.simple_password_layout)

        // a wrong password: its error; the third one in a row: the cooldown, the keypad off
        typeOnKeypad(keypad, "11111")
        val wrong = activity.getString(AuthR.string.login_password_error)
        AppTestSupport.waitUntil("the wrong-password error") { visibleTexts(keypad).contains(wrong) }
        typeOnKeypad(keypad, "22222")
        AppTestSupport.waitUntil("the second error") { visibleTexts(keypad).contains(wrong) }
        // The third wrong password in a row switches the error to the cooldown message instead of
        // the plain one.
        typeOnKeypad(keypad, "33333")
        // The string is formatted with "TIME" as its argument and then split around it, giving the
        // text before and after the time. For example, "Wait TIME" would give "Wait " and "". The
        // check then holds whatever time the app prints.
        val cooldown = activity.getString(AuthR.string.login_password_error_with_cooldown, "TIME").split("TIME")
        AppTestSupport.waitUntil("the cooldown") {
            // The time left must read 00:00:ss or 00:01:ss, which means at most about two minutes
            // remain.
            visibleTexts(keypad).any { it.startsWith(cooldown[0]) && it.endsWith(cooldown[1]) && Regex("00:0[01]:\\d\\d").containsMatchIn(it) }
        }
        picture(activity, "login-cooldown")
        assertTrue(keys(keypad).none { it.isEnabled })

        // 61 seconds passes the one-minute cooldown on the app's clock and on the server's clock.
        idleFor(61_000)
        server.passTime(java.time.Duration.ofSeconds(61))
        // The keys are checked right after the clock moves, with no tap in between. The keypad
        // turns itself back on when the cooldown runs out.
        assertTrue(keys(keypad).all { it.isEnabled })
        typeOnKeypad(keypad, "13579")
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        val token = (activity as MainActivity).appStateSource.accessToken!!
        val settings = JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", token))
        assertTrue(settings.getBoolean("isPdnTransferGpbAgree"))
        assertTrue(!settings.getBoolean("isAdGpbAgree"))
        // Region 1 was set on the server before sign-in, so the login leaves the stored region as
        // it was.
        assertEquals(1L, settings.getLong("municipalityId"))
    }

    @Test
    fun passwordRecovery() {
        val phone = "79991900003"
        // The old password is 11223. The end of the test checks that it no longer works.
        val session = AppTestSupport.signUp(server, phone, "11223")
        setRegion(session, 1)
        val activity = launch()
        tap(activity.shownScreen()!!.requireView().findViewById(OnboardingR.id.onboarding_button))
        AppTestSupport.waitUntil("the account check") { activity.authScreen()?.view != null }
        val check = activity.authScreen()!!.requireView()
        check.findViewById<TextView>(AuthR.id.authorization_check_account_phone).text = "+7 999 190-00-03"
        tap(check.findViewById(AuthR.id.master_agreement_check_box_item))
        tap(check.findViewById(AuthR.id.authorization_check_account_button))
        AppTestSupport.waitUntil("the password screen") { activity.shows("LoginFragment") }

        // "forgot password": the sheet of recovery types, the SMS one chosen
        val forgot = activity.getString(AuthR.string.login_forgot_password)
        // findShown searches the shown windows for the first matching view. The !! fails if the
        // link is not shown.
        tap(activity.findShown { it is TextView && it.text.toString() == forgot }!!)
        AppTestSupport.waitUntil("the recovery sheet") { activity.findShown { it.id == AuthR.id.mobile_action } != null }
        picture(activity, "recovery-sheet")
        // no e-mail on the account: SMS is the one way offered
        assertEquals(null, activity.findShown { it.id == AuthR.id.email_action })
        // Choosing SMS sends a code to the phone, which is read from the server's outbox.
        tap(activity.findShown { it.id == AuthR.id.mobile_action }!!)
        AppTestSupport.waitUntil("the code screen") { activity.shows("EnterCodeFragment") }
        val enterCode = activity.authScreen()!!.requireView()
        typeCode(enterCode, server.lastCode(phone)!!)
        tap(enterCode.findViewById(AuthR.id.authorization_enter_code_confirm_button))

        // the new password and its repeat
        AppTestSupport.waitUntil("the new password screen") { activity.shows("RegistrationFragment") }
        picture(activity, "recovery-new-password")
        val keypad = activity.authScreen()!!.requireView().findViewById<View>(AuthR.id.authorization_create_pin_code_pin_entry)
        typeOnKeypad(keypad, "44556")
        // The new password is typed twice, once as the entry and once as the repeat. A match ends
        // recovery and signs the user in.
        typeOnKeypad(keypad, "44556")

        // signed in: the e-mail offer over home, closed
        AppTestSupport.waitUntil("the e-mail offer") { activity.findShown { it.id == AppR.id.close_icon } != null }
        picture(activity, "recovery-email-offer")
        tap(activity.findShown { it.id == AppR.id.close_icon }!!)
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        // After recovery the backend refuses the old password with 400 and accepts the new one.
        assertEquals(400, passwordGrant(phone, "11223"))
        assertEquals(200, passwordGrant(phone, "44556"))
    }

    @Test
    fun changePasswordFromTheSecuritySettings() {
        val phone = "79991900008"
        // The block runs with the new session before the app starts and sets a known password,
        // 13579. The current-password step types that password.
        val (controller, _) = AppTestSupport.startSignedIn(server, phone) {
            post(it, "profile/Register/ChangePassword", JSONObject(mapOf("password" to "13579")))
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        tap(activity.findShown { it.id == AppR.id.home_profile_screen }!!)
        val security = activity.getString(AppR.string.settings_enter_security_title)
        AppTestSupport.waitUntil("the profile") { activity.findShown { it is TextView && it.text.toString() == security } != null }
        tap(activity.findShown { it is TextView && it.text.toString() == security }!!)
        val password = activity.getString(AppR.string.settings_password_setting_title)
        AppTestSupport.waitUntil("the security settings") { activity.findShown { it is TextView && it.text.toString() == password } != null }
        tap(activity.findShown { it is TextView && it.text.toString() == password }!!)

        // the current password first, then the new one and its repeat
        AppTestSupport.waitUntil("the current password") { activity.shows("LoginFragment") }
        // The sign-in screen is reused here. Its title is the "old password" one, which shows it
        // is asking for the current password.
        assertEquals(activity.getString(AuthR.string.login_title_old), activity.authScreen()!!.requireView().findViewById<TextView>(AuthR.id.authorization_login_title).text.toString())
        typeOnKeypad(activity.authScreen()!!.requireView().findViewById(AuthR.id.simple_password_layout), "13579")
        AppTestSupport.waitUntil("the new password") { activity.shows("ChangePasswordFragment") }
        val change = activity.authScreen()!!.requireView()
        val keypad = change.findViewById<View>(AuthR.id.password_view)
        val title = change.findViewById<android.widget.TextSwitcher>(AuthR.id.text_switcher_title)
        fun title() = (title.currentView as TextView).text.toString()
        assertEquals(activity.getString(AuthR.string.change_password_title), title())
        picture(activity, "change-password")
        // A change-password screen of its own, with the same two steps as sign-up: the entry, then
        // a repeat under another title.
        typeOnKeypad(keypad, "97531")
        AppTestSupport.waitUntil("the repeat step") { title() == activity.getString(AuthR.string.change_password_title_repeat) }
        // a repeat that differs: its error, and the repeat again
        typeOnKeypad(keypad, "97530")
        val mismatch = activity.getString(AuthR.string.change_password_error)
        AppTestSupport.waitUntil("the mismatch error") { visibleTexts(keypad).contains(mismatch) }
        picture(activity, "change-password-mismatch")
        typeOnKeypad(keypad, "97531")
        // Once the change is done, the flow returns to security settings, whose password row is
        // shown again.
        AppTestSupport.waitUntil("the security settings again") { activity.findShown { it is TextView && it.text.toString() == password } != null }
        // The backend refuses the old password and accepts the new one, so the change reached the
        // server.
        assertEquals(400, passwordGrant(phone, "13579"))
        assertEquals(200, passwordGrant(phone, "97531"))
    }

    @Test
    fun unlock() {
        val app = RuntimeEnvironment.getApplication()
        // The biometric manager's shadow reports strong biometrics as available. Security settings
        // then offer biometric sign-in, and the PIN screen shows a prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val (controller, _) = AppTestSupport.startSignedIn(server, "79991900004")
        val first = controller.get()
        AppTestSupport.waitUntil("home") { first.shownScreen()?.javaClass?.simpleName == "HomeFragment" }

        // the profile's security settings: a PIN set, biometric sign-in on
        tap(first.findShown { it.id == AppR.id.home_profile_screen }!!)
        val security = first.getString(AppR.string.settings_enter_security_title)
        AppTestSupport.waitUntil("the profile") { first.findShown { it is TextView && it.text.toString() == security } != null }
        picture(first, "profile")
        tap(first.findShown { it is TextView && it.text.toString() == security }!!)
        val setPin = first.getString(AppR.string.settings_pin_set_setting_title)
        AppTestSupport.waitUntil("the security settings") { first.findShown { it is TextView && it.text.toString() == setPin } != null }
        picture(first, "security")
        tap(first.findShown { it is TextView && it.text.toString() == setPin }!!)
        AppTestSupport.waitUntil("the PIN creation") { first.shows("CreatePinCodeFragment") }
        picture(first, "create-pin")
        val create = first.authScreen()!!.requireView()
        val pinPad = create.findViewById<View>(AuthR.id.authorization_create_pin_code_pin_entry)
        // The PIN creation title is a plain TextView, not a switcher, so its text is read
        // directly.
        fun createTitle() = create.findViewById<TextView>(AuthR.id.authorization_create_pin_code_title).text.toString()
        typeOnKeypad(pinPad, "2580")
        AppTestSupport.waitUntil("the repeat step") { createTitle() == first.getString(AuthR.string.create_pin_code_title_repeat) }
        // a repeat that differs: still the repeat step, the input emptied
        typeOnKeypad(pinPad, "2581")
        // The extra half second lets any delayed reset run, so the title is checked after it
        // rather than before.
        idleFor(500)
        assertEquals(first.getString(AuthR.string.create_pin_code_title_repeat), createTitle())
        typeOnKeypad(pinPad, "2580")
        val pinOn = first.getString(AppR.string.settings_pin_edit_setting_title)
        AppTestSupport.waitUntil("PIN sign-in on") { first.findShown { it is TextView && it.text.toString() == pinOn } != null }
        // biometric sign-in, which PIN sign-in lets on
        val biometry = first.getString(AppR.string.settings_biometry_title)
        // switchOf finds the row's switch from its title text, because the switch itself has no
        // text to search for.
        val biometrySwitch = switchOf(first.findShown { it is TextView && it.text.toString() == biometry }!!)
        assertTrue(biometrySwitch.isEnabled)
        // The switch is clicked directly, not through tap, because the switch itself is the
        // control.
        biometrySwitch.performClick()
        idle()
        assertTrue(biometrySwitch.isChecked)
        picture(first, "security-pin-on")
        // The activity goes through its whole lifecycle down to destroy. The next launch is then a
        // fresh start, and only the stored state, such as the PIN and the biometric setting,
        // carries over.
        controller.pause().stop().destroy()

        // the second start: the PIN screen offers the biometric prompt, put away; a wrong PIN, its
        // error and the attempts left; the right PIN opens home
        val second = launch()
        AppTestSupport.waitUntil("the PIN screen") { second.shows("EnterPinCodeFragment") }
        picture(second, "enter-pin")
        // The biometric prompt opens by itself on the PIN screen.
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)
        // Cancelling the prompt leaves the PIN keypad to type on.
        ShadowBiometricPrompt.cancelCurrentSession()
        idle()
        val pinEntry = second.authScreen()!!.requireView().findViewById<View>(AuthR.id.authorization_enter_pin_code_pin_entry)
        typeOnKeypad(pinEntry, "1111")
        // The expected text is the error title followed directly by the plural for 2. One wrong
        // PIN out of three attempts leaves two.
        val wrongPin = second.getString(AuthR.string.enter_pin_code_error_title) +
            second.resources.getQuantityString(AuthR.plurals.enter_pin_code_error_message_plurals, 2, 2)
        AppTestSupport.waitUntil("the wrong-PIN error") { visibleTexts(pinEntry).contains(wrongPin) }
        picture(second, "enter-pin-wrong")
        // The PIN created in the first start, 2580, opens home.
        typeOnKeypad(pinEntry, "2580")
        AppTestSupport.waitUntil("home") { second.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        destroy(second)

        // the third start: the biometric prompt succeeds
        val third = launch()
        AppTestSupport.waitUntil("the PIN screen") { third.shows("EnterPinCodeFragment") }
        // A successful biometric prompt signs the user in with no PIN typed.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppTestSupport.waitUntil("home") { third.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        destroy(third)

        // the fourth start: "forgot PIN" confirmed signs out to the account check with the phone
        val fourth = launch()
        AppTestSupport.waitUntil("the PIN screen") { fourth.shows("EnterPinCodeFragment") }
        // The prompt is cancelled again so the "forgot PIN" link can be tapped.
        ShadowBiometricPrompt.cancelCurrentSession()
        idle()
        val forgot = fourth.getString(AuthR.string.enter_pin_code_forgot_pin)
        tap(fourth.findShown { it is TextView && it.text.toString() == forgot }!!)
        val proceed = fourth.getString(AuthR.string.common_continue_button)
        AppTestSupport.waitUntil("the confirmation") { fourth.findShown { it is TextView && it.text.toString() == proceed } != null }
        picture(fourth, "forgot-pin")
        tap(fourth.findShown { it is TextView && it.text.toString() == proceed }!!)
        AppTestSupport.waitUntil("the account check") { fourth.shows("CheckAccountFragment") }
        assertEquals(
            "+7 999 190-00-04",
            fourth.authScreen()!!.requireView().findViewById<TextView>(AuthR.id.authorization_check_account_phone).text.toString()
        )
        // Forgetting the PIN turns PIN sign-in off in the app's state, so the next start asks for
        // the account again.
        assertTrue(!(fourth as MainActivity).appStateSource.isPinEnterEnabled)
    }

    @Test
    fun signInThroughTheSignInSdk() {
        val phone = "79991900005"
        // The controller is kept so the browser's redirect can be delivered to this same activity
        // as a new intent.
        val controller = launchController()
        val activity = controller.get()
        tap(activity.shownScreen()!!.requireView().findViewById(OnboardingR.id.onboarding_button))
        AppTestSupport.waitUntil("the account check") { activity.authScreen()?.view != null }

        // the SDK's button opens the sign-in page in the browser; the user signs in there with
        // the phone, and the page's redirect comes back to the app
        tap(activity.authScreen()!!.requireView().findViewById(AuthR.id.authorization_check_account_gid_button))
        // The SDK's button starts an ACTION_VIEW intent, which stands for the browser. It is taken
        // from the started intents to get the page address.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith(AppTestSupport.gidServer.baseUrl + "/oauth2/auth?"))
        // The browser's part runs over HTTP, and its redirect reaches the running activity through
        // onNewIntent, as the page's return to the app would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, browse(page.data!!, phone)))

        // signed in on the backend as that phone's account, which has no region yet
        AppTestSupport.waitUntil("the region screen") { activity.shownScreen()?.javaClass?.simpleName == "RegionSettingsFragment" }
        val state = (activity as MainActivity).appStateSource
        // A sign-in through the SDK marks the app's client as external.
        assertTrue(state.isExternalClient)
        // The token's phone_number claim holds the backend's form of the phone, with no plus sign.
        assertEquals(phone, claims(state.accessToken!!).getString("phone_number"))
        val list = activity.shownScreen()!!.requireView().findViewById<RecyclerView>(AppR.id.region_settings_recycler_view)
        idleFor(600)
        AppTestSupport.waitUntil("the regions") { list.childCount >= 2 }
        list.getChildAt(0).performClick()
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        // The SDK's own token for this phone, which uses the "+" form, is kept to check at the end
        // that the logout ended it.
        val gidToken = await<OpenAuthToken?> { GidSdk.token("+$phone", it) }!!

        // the dashboard loaded (its requests done with the token signed in with), then an hour later
        // the profile's call refreshes the token through the external client's refresh
        val cards = activity.getString(AppR.string.dashboard_cards_header)
        AppTestSupport.waitUntil("the dashboard") { activity.findShown { it is TextView && it.text.toString() == cards } != null }
        // The token the app signed in with is kept, so the wait below can see it being replaced.
        val signedIn = state.accessToken
        // 61 minutes passes the access token's hour on the server. The next call the profile makes
        // is refused and leads to a refresh.
        server.passTime(java.time.Duration.ofMinutes(61))
        tap(activity.findShown { it.id == AppR.id.home_profile_screen }!!)
        AppTestSupport.waitUntil("the refreshed token") { state.accessToken != signedIn }
        // The refreshed token belongs to external.client, not the mobile.client used for password
        // sign-ins, so the external client's refresh path was taken.
        assertEquals("external.client", claims(state.accessToken!!).getString("client_id"))
        val logout = activity.getString(AppR.string.settings_logout_title)
        val security = activity.getString(AppR.string.settings_enter_security_title)
        AppTestSupport.waitUntil("the profile") { activity.findShown { it is TextView && it.text.toString() == security } != null }

        // log out from the profile: through the sign-in page's logout, then the app's own
        val menu = activity.findShown { it.id == AppR.id.settings_recycler } as RecyclerView
        // The wait retries the scroll until the logout row is laid out and shown.
        AppTestSupport.waitUntil("the logout row") {
            // the user scrolls the list down; its next frame lays the rows out
            menu.scrollToPosition(menu.adapter!!.itemCount - 1)
            idleFor(50)
            activity.findShown { it is TextView && it.text.toString() == logout } != null
        }
        tap(activity.findShown { it is TextView && it.text.toString() == logout }!!)
        val confirm = activity.getString(AppR.string.settings_logout_dialog_positive_text)
        // The logout confirmation is a dialog fragment, so the wait watches the activity's
        // fragment manager.
        AppTestSupport.waitUntil("the confirmation") { shownDialogs(activity.supportFragmentManager).isNotEmpty() }
        picture(activity, "logout-confirm")
        tap(activity.findShown { it is TextView && it.text.toString() == confirm }!!)
        // Confirming opens the sign-in server's logout page in the browser. Its redirect back to
        // the app completes the app's own logout.
        val logoutPage = shadowOf(activity).nextStartedActivity
        assertTrue(logoutPage.dataString!!.startsWith(AppTestSupport.gidServer.baseUrl + "/oauth2/sessions/logout"))
        controller.newIntent(Intent(Intent.ACTION_VIEW, browse(logoutPage.data!!, null)))
        AppTestSupport.waitUntil("the account check") { activity.shows("CheckAccountFragment") }
        // The app has dropped its refresh token.
        assertEquals(null, state.refreshToken)
        // The sign-in server now refuses the SDK's token with 401, so the logout through its page
        // ended that session too.
        assertEquals(401, gidUserInfo(gidToken.accessToken))
    }

    @Test
    fun expiredAccessTokenIsRefreshed() {
        // The block sets a first name on the account before the app starts. That name on the
        // profile shows that the profile's call got through.
        val (controller, session) = AppTestSupport.startSignedIn(server, "79991900006") {
            post(it, "profile/UserSettings/UpdateSettings", JSONObject(mapOf("firstName" to "Анна")))
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }

        // an hour later the access token is refused; the profile's call refreshes it and goes through
        server.passTime(java.time.Duration.ofMinutes(61))
        // After 61 minutes the session's access token is refused directly, with 401, before the
        // app makes any call.
        assertEquals(401, status(Request.Builder().url(server.baseUrl + "profile/UserSettings/GetSettings").header("Authorization", "Bearer ${session.accessToken}").build()))
        tap(activity.findShown { it.id == AppR.id.home_profile_screen }!!)
        // The profile shows the name only if its call went through after the refresh.
        AppTestSupport.waitUntil("the profile with the user's name") { activity.findShown { it is TextView && it.text.toString() == "Анна" } != null }
        val state = (activity as MainActivity).appStateSource
        // The refresh replaced the access token and the refresh token.
        assertTrue(state.accessToken != session.accessToken && state.refreshToken != session.refreshToken)
        // calls refused at once refresh in turn (each refresh ends the token before it): the last one taken stands
        AppTestSupport.waitUntil("the name under the app's token") {
            // runCatching turns a refused request or a missing field into null, so the wait keeps
            // retrying until the token the app holds last reads the name.
            runCatching { JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", state.accessToken!!)).getString("firstName") }.getOrNull() == "Анна"
        }
    }

    @Test
    fun refusedRefreshSignsOut() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79991900007")
        val activity = controller.get()
        AppTestSupport.waitUntil("home") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }

        // a month later the refresh token is refused too: the profile's call signs the user out
        server.passTime(java.time.Duration.ofDays(31))
        tap(activity.findShown { it.id == AppR.id.home_profile_screen }!!)
        AppTestSupport.waitUntil("the account check") { activity.shows("CheckAccountFragment") }
        picture(activity, "signed-out")
        // After the forced sign-out, the account check opens with the phone already filled in.
        assertEquals(
            "+7 999 190-00-07",
            activity.authScreen()!!.requireView().findViewById<TextView>(AuthR.id.authorization_check_account_phone).text.toString()
        )
        assertEquals(null, (activity as MainActivity).appStateSource.refreshToken)
    }

    // ---- the rules the sign-in screens rest on ----------------------------------------------

    @Test
    fun phoneNeedsTenDigitsAndThePersonalDataConsentAndACodeIsResentOnlyAfterTheCooldown() {
        val activity = launch()
        tap(activity.shownScreen()!!.requireView().findViewById(OnboardingR.id.onboarding_button))
        AppTestSupport.waitUntil("the account check") { activity.authScreen()?.view != null }
        val check = activity.authScreen()!!.requireView()
        val phone = check.findViewById<TextView>(AuthR.id.authorization_check_account_phone)
        // The check button is a compound view, so its first shown Button is the control whose
        // enabled state counts. `first` throws if no Button under it is shown.
        fun enabled() = keys(check.findViewById(AuthR.id.authorization_check_account_button)).first { it.isShown }.isEnabled

        // nine digits with the consents ticked: not yet; the tenth: yes; the personal-data consent
        // unticked: not
        tap(check.findViewById(AuthR.id.master_agreement_check_box_item))
        // This text holds ten digits, counting the country code 7, so only nine of the national
        // number. The button stays off.
        phone.text = "+7 999 190-00-0"
        idle()
        assertTrue(!enabled())
        phone.text = "+7 999 190-00-09"
        idle()
        assertTrue(enabled())
        // This tap unticks the personal-data consent, and the button turns off again even with the
        // full number.
        tap(check.findViewById(AuthR.id.pd_agreement_check_box_item))
        assertTrue(!enabled())
        idleFor(500) // a second tap on the row within 400 ms counts as one
        tap(check.findViewById(AuthR.id.pd_agreement_check_box_item))
        assertTrue(enabled())

        // the code is sent; back, and asked again at once: the backend's cooldown and its time left
        tap(check.findViewById(AuthR.id.authorization_check_account_button))
        AppTestSupport.waitUntil("the code screen") { activity.shows("EnterCodeFragment") }
        // Going back returns to the account check with the phone and the consents as they were.
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the account check again") { activity.shows("CheckAccountFragment") }
        tap(activity.authScreen()!!.requireView().findViewById(AuthR.id.authorization_check_account_button))
        // The cooldown text is split around "TIME" to get the part before the time, as in the
        // login test.
        val cooldown = activity.getString(AppR.string.authorization_error_sms_cooldown_subtitle, "TIME").split("TIME")
        AppTestSupport.waitUntil("the cooldown message") {
            // The text after that prefix must be exactly 00:00:20 to 00:00:30. The second request,
            // made at once, sees most of the server's cooldown left, and the time must end the
            // text.
            activity.findShown { it is TextView && it.text.startsWith(cooldown[0]) && Regex("00:00:(2\\d|30)").matches(it.text.removePrefix(cooldown[0])) } != null
        }
        picture(activity, "sms-cooldown")
        // Only one message went to this phone, so the second request sent no code.
        assertEquals(1, server.outbox().count { it.to == "79991900009" })
    }

    @Test
    fun pinAttemptsRunOutToTheLockoutWhichSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        // a PIN set as the PIN creation screen sets it
        val (controller, _) = AppTestSupport.startSignedIn(server, "79991900010") {
            // The block builds the app's state source on the application's own storage and saves
            // PIN 2580 with PIN sign-in on, so the activity starts on the PIN screen.
            AppStateSourceImpl(DataDIModule.providePinkMan(app), DataDIModule.providePref(app), HttpDIModule.provideMoshi())
                .apply { savePinCode("2580"); isPinEnterEnabled = true }
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the PIN screen") { activity.shows("EnterPinCodeFragment") }
        val pinEntry = activity.authScreen()!!.requireView().findViewById<View>(AuthR.id.authorization_enter_pin_code_pin_entry)
        // Two wrong PINs in turn, each ending in the attempts it leaves: 1112 leaves 2, then 1111
        // leaves 1. Neither one is 2580.
        for (left in 2 downTo 1) {
            typeOnKeypad(pinEntry, "111$left")
            val wrongPin = activity.getString(AuthR.string.enter_pin_code_error_title) +
                activity.resources.getQuantityString(AuthR.plurals.enter_pin_code_error_message_plurals, left, left)
            AppTestSupport.waitUntil("$left attempts left") { visibleTexts(pinEntry).contains(wrongPin) }
            // A second between attempts lets the error's delayed handling finish before the next
            // PIN is typed.
            idleFor(1000)
        }
        // A third wrong PIN uses up the last attempt and opens the lockout dialog.
        typeOnKeypad(pinEntry, "1110")
        val lockout = activity.getString(AuthR.string.enter_pin_code_error_dialog_title)
        AppTestSupport.waitUntil("the lockout") { activity.findShown { it is TextView && it.text.toString() == lockout } != null }
        picture(activity, "pin-lockout")
        // Confirming the lockout signs out to the account check.
        tap(activity.findShown { it is TextView && it.text.toString() == activity.getString(AuthR.string.common_ok_button) }!!)
        AppTestSupport.waitUntil("the account check") { activity.shows("CheckAccountFragment") }
        assertEquals(
            "+7 999 190-00-10",
            activity.authScreen()!!.requireView().findViewById<TextView>(AuthR.id.authorization_check_account_phone).text.toString()
        )
        assertEquals(null, (activity as MainActivity).appStateSource.refreshToken)
    }

    @Test
    fun pinLockoutLeftUnconfirmedAsksToSignInAgainAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        // the attempts ran out and the app was closed at the lockout's dialog
        val (controller, _) = AppTestSupport.startSignedIn(server, "79991900012") {
            AppStateSourceImpl(DataDIModule.providePinkMan(app), DataDIModule.providePref(app), HttpDIModule.provideMoshi())
                .apply { savePinCode("2580"); isPinEnterEnabled = true; pinCodeAttemptsRemain = 0 }
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the account check") { activity.shows("CheckAccountFragment") }
        assertEquals(
            "+7 999 190-00-12",
            activity.authScreen()!!.requireView().findViewById<TextView>(AuthR.id.authorization_check_account_phone).text.toString()
        )
    }

    @Test
    fun passwordRecoveryByEmailWhenThePhoneTurns() {
        val phone = "79991900011"
        val email = "rider11@example.com"
        val session = AppTestSupport.signUp(server, phone, "55667")
        setRegion(session, 1)
        // The account now has an e-mail address, so the recovery sheet offers e-mail as well as
        // SMS.
        post(session, "profile/UserSettings/UpdateSettings", JSONObject(mapOf("email" to email)))
        val controller = launchController()
        val first = controller.get()
        tap(first.shownScreen()!!.requireView().findViewById(OnboardingR.id.onboarding_button))
        AppTestSupport.waitUntil("the account check") { first.authScreen()?.view != null }
        val check = first.authScreen()!!.requireView()
        check.findViewById<TextView>(AuthR.id.authorization_check_account_phone).text = "+7 999 190-00-11"
        tap(check.findViewById(AuthR.id.pd_agreement_check_box_item))
        tap(check.findViewById(AuthR.id.authorization_check_account_button))
        AppTestSupport.waitUntil("the password screen") { first.shows("LoginFragment") }
        val forgot = first.getString(AuthR.string.login_forgot_password)
        tap(first.findShown { it is TextView && it.text.toString() == forgot }!!)
        AppTestSupport.waitUntil("the recovery sheet") { first.findShown { it.id == AuthR.id.email_action } != null }

        // the phone turned: the same screen under the same sheet, the e-mail still offered
        controller.recreate()
        val activity = controller.get()
        AppTestSupport.waitUntil("the sheet again") { activity.findShown { it.id == AuthR.id.mobile_action } != null }
        // The login screen is back under the sheet, so both survived the recreation.
        assertTrue(activity.shows("LoginFragment"))
        tap(activity.findShown { it.id == AuthR.id.email_action }!!)
        AppTestSupport.waitUntil("the code screen") { activity.shows("EnterCodeFragment") }
        // The code was sent to the e-mail address, and the server's outbox holds it under that
        // address.
        AppTestSupport.waitUntil("the code by e-mail") { server.lastCode(email) != null }
    }

    private fun post(session: AppTestSupport.Session, path: String, body: JSONObject) {
        val request = Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer ${session.accessToken}")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // check throws IllegalStateException on any status but 200, so a setup call that fails
        // stops the test before the app starts.
        check(status(request) == 200)
    }

    /**
     * `use` closes the response once its status code is read.
     */
    private fun status(request: Request): Int = OkHttpClient().newCall(request).execute().use { it.code }

    /** The switch of the settings row that shows this title. */
    private fun switchOf(title: View): android.widget.CompoundButton {
        // The search starts at the title's parent row and moves up one level at a time until a
        // level contains a switch.
        var row = title.parent as View
        while (true) {
            val switches = mutableListOf<android.widget.CompoundButton>()
            fun collect(v: View) {
                if (v is android.widget.CompoundButton) switches += v
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            collect(row)
            // `single` throws if that level holds more than one switch. Climbing past the root,
            // with no switch anywhere, ends in a cast exception.
            if (switches.isNotEmpty()) return switches.single()
            row = row.parent as View
        }
    }

    private fun destroy(activity: FragmentActivity) {
        // finish() marks the activity as finishing, and idle() runs the work that posts. The next
        // launch() builds a new MainActivity.
        activity.finish()
        idle()
    }

    /**
     * Sets the account's region on the backend before the app starts, as the region screen would
     * set it.
     */
    private fun setRegion(session: AppTestSupport.Session, municipalityId: Long) =
        post(session, "profile/UserSettings/UpdateSettings", JSONObject(mapOf("municipalityId" to municipalityId)))
}

/**
 * Robolectric's own ViewAnimator shadow keeps the shown child in a field of its own, apart from the
 * framework's, which TextSwitcher reads to pick the view for the next text: the password screens'
 * animated titles would then show a stale text. This shadow leaves the framework's code to run.
 */
@Implements(ViewAnimator::class)
class FrameworkViewAnimator : ShadowViewGroup()
