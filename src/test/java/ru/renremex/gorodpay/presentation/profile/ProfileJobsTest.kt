/*
 * The profile's jobs from the app's start, signed in, on the home screen's profile tab: the menu
 * with the user's data from the backend, each row opening its screen, the push switch stored,
 * refresh and retry after the backend failed, log out after its question (the session gone, the
 * sign-in flow), the account deleted after its question; the name saved, the phone shown, the e-mail checked, saved and its confirmation
 * sent (and the screen link that opens it); the PIN switched off after entering it, set again and
 * changed, biometric sign-in on and off; the region chosen from the backend's list by a search and
 * the app's data then for it; the about screen's documents.
 */
package ru.renremex.gorodpay.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowFragment
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowScreenModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.utils.stringutils.formattedPhone
import ru.renremex.gorodpay.features.home.presentation.HomeFragment
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.appState
import ru.renremex.gorodpay.presentation.AppTestSupport.pullDown
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {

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

    private val app get() = RuntimeEnvironment.getApplication()

    /** The dashboard asks for notifications on its start: the user has allowed them. */
    @Before
    fun allowNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Each test's app gets its own WorkManager, as a new process does. */
    @Before
    fun forgetWorkManager() = AppTestSupport.forgetWorkManager()

    // ---- 1. the menu ----------------------------------------------------------------------------

    @Test
    fun menuShowsTheUsersDataAndEachRowOpensItsScreen() {
        val (controller, session) = openProfile("79992700101") { user ->
            updateSettings(user, """{"firstName":"Марина","email":"marina@mail.example"}""")
        }
        val activity = controller.get()
        val settings = JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken))
        val name = settings.getString("firstName")
        val region = settings.getString("municipalityName")
        val email = settings.getString("email")
        AppTestSupport.waitUntil("the user's data") { listOf(name, region, email).all { activity.shownText(it) != null } }
        assertTrue(activity.shownText(app.getString(R.string.settings_email_not_confirmed)) != null)
        snap(activity, "settings")

        // each row opens its screen, and back comes back to the menu
        val rows = listOf(
            name to R.id.personality_name_edit_text,
            region to R.id.region_settings_edit_text,
            email to R.id.edit_email_edit_text,
            app.getString(R.string.settings_enter_security_title) to R.id.enter_security_recycler_view,
            app.getString(R.string.settings_payment_method_title) to R.id.payment_methods_recycler,
            app.getString(R.string.settings_about_title) to R.id.about_recycler_view,
        )
        for ((row, screen) in rows) {
            activity.tapText(row)
            AppTestSupport.waitUntil("the screen of $row") { activity.findViewById<View>(screen)?.isShown == true }
            if (screen == R.id.payment_methods_recycler) snap(activity, "payment-methods")
            activity.onBackPressedDispatcher.onBackPressed()
            AppTestSupport.waitUntil("the menu after $row") { activity.shownText(row) != null && activity.findViewById<View>(screen)?.isShown != true }
        }
        // the name and e-mail screens start with the values the menu shows
        activity.tapText(name)
        AppTestSupport.waitUntil("the name screen") { activity.findViewById<TextView>(R.id.personality_name_edit_text)?.text?.toString() == name }
    }

    @Test
    fun menuStoresThePushSwitchRefreshesAndRetriesAfterTheBackendFailed() {
        val (controller, session) = openProfile("79992700102")
        val activity = controller.get()
        fun backendSettings() = JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken))
        val push = app.getString(R.string.settings_push_title)
        AppTestSupport.waitUntil("the push switch on") { activity.shownText(push)?.let { switchOf(it).isChecked } == true }
        assertTrue(backendSettings().getBoolean("allowPushReceiving"))

        // the switch off: stored on the backend
        activity.tapText(push)
        AppTestSupport.waitUntil("push off on the backend") { !backendSettings().getBoolean("allowPushReceiving") }
        assertFalse(switchOf(activity.shownText(push)!!).isChecked)

        // the name changed elsewhere (another device): a pull down shows it
        updateSettings(session, """{"firstName":"Олег"}""")
        pullDown(activity.findViewById(R.id.settings_refresh_container))
        AppTestSupport.waitUntil("the new name") { activity.shownText("Олег") != null }

        // the backend down: the switch comes back with the error's popup; a pull down ends in the
        // error screen, whose button tries again once the backend is up
        server.isDown = true
        try {
            activity.tapText(push)
            val unavailable = app.getString(R.string.common_error_server_unavailable_title)
            // the store puts the switch back, but a failure that comes before the switched-on state is drawn
            // leaves the same list as before, and the row keeps the tap's look: the test reads the backend
            AppTestSupport.waitUntil("the popup") { activity.shownText(unavailable) != null }
            snap(activity, "settings-switch-error")
            activity.tapText(app.getString(R.string.common_understand_button))
            AppTestSupport.waitUntil("the popup gone") { activity.shownText(unavailable) == null }
            pullDown(activity.findViewById(R.id.settings_refresh_container))
            val emptyView = activity.findViewById<View>(R.id.empty_view)
            AppTestSupport.waitUntil("the error") { emptyView.isShown }
            assertTrue(emptyView.all(TextView::class.java).any { it.text.toString() == unavailable })
            snap(activity, "settings-error")
            updateSettings(session, """{"firstName":"Ольга"}""".also { server.isDown = false })
            tap(emptyView.all(Button::class.java).single())
        } finally {
            server.isDown = false
        }
        AppTestSupport.waitUntil("the menu again") { activity.shownText("Ольга") != null && !activity.findViewById<View>(R.id.empty_view).isShown }
        assertFalse(backendSettings().getBoolean("allowPushReceiving"))
    }

    @Test
    fun logOutAfterItsQuestionClearsTheSessionAndOpensSignIn() {
        val (controller, _) = openProfile("79992700103")
        val activity = controller.get()
        val logout = app.getString(R.string.settings_logout_title)
        val list = activity.findViewById<RecyclerView>(R.id.settings_recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppTestSupport.waitUntil("the log-out row") { activity.shownText(logout) != null }

        // the question, answered "stay": nothing changes
        activity.tapText(logout)
        AppTestSupport.waitUntil("the question") { activity.shownText(app.getString(R.string.settings_logout_confirm_text)) != null }
        snap(activity, "logout-question")
        activity.tapText(app.getString(R.string.settings_logout_dialog_negative_text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(appState().isAuthorized)
        assertTrue(activity.shownScreen() is HomeFragment)

        // asked again and answered "log out"
        activity.tapText(logout)
        AppTestSupport.waitUntil("the question again") { activity.shownText(app.getString(R.string.settings_logout_dialog_positive_text)) != null && activity.shownWindows().size > 1 }
        activity.tapText(app.getString(R.string.settings_logout_dialog_positive_text))
        AppTestSupport.waitUntil("the sign-in flow") { activity.shownScreen() is AuthorizationFlowFragment }
        assertEquals(AuthorizationFlowScreenModel.CheckAccount(appState().lastUsedAccount), activity.shownScreen()!!.getArgs<AuthorizationFlowScreenModel>())
        AppTestSupport.waitUntil("the session cleared") { !appState().isAuthorized }
        assertNull(appState().accessToken)
        assertNull(appState().refreshToken)
        assertNull(appState().userId)
        assertNull(appState().municipalityId)
    }

    @Test
    fun deleteAccountAfterItsQuestionRemovesItFromTheBackendAndOpensSignIn() {
        val (controller, session) = openProfile("79992700104")
        val activity = controller.get()
        val delete = app.getString(R.string.settings_delete_account_title)
        val list = activity.findViewById<RecyclerView>(R.id.settings_recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        activity.tapText(delete)
        AppTestSupport.waitUntil("the question") { activity.shownText(app.getString(R.string.settings_delete_account_dialog_msg)) != null }
        snap(activity, "delete-question")
        activity.tapText(app.getString(R.string.common_delete_button))

        AppTestSupport.waitUntil("the sign-in flow") { activity.shownScreen() is AuthorizationFlowFragment }
        AppTestSupport.waitUntil("the session cleared") { !appState().isAuthorized }
        // the account is gone: its token is refused
        val request = Request.Builder().url(server.baseUrl + "profile/UserSettings/GetSettings").header("Authorization", "Bearer ${session.accessToken}").build()
        assertEquals(401, OkHttpClient().newCall(request).execute().use { it.code })
    }

    // ---- 2. name, phone, e-mail -----------------------------------------------------------------

    @Test
    fun nameIsSavedOnTheBackendAndThePhoneShown() {
        val (controller, session) = openProfile("79992700201")
        val activity = controller.get()
        activity.tapText(app.getString(R.string.settings_name_title))
        val field = activity.waitForView<EditText>(R.id.personality_name_edit_text)
        snap(activity, "personality")

        // Latin letters are not let in: the field stays empty and saving does nothing
        field.setText("Mary")
        assertEquals("", field.text.toString())
        tap(activity.findViewById<View>(R.id.personality_save_button).firstOf(Button::class.java)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(field.isShown)

        field.setText("Анна-Мария")
        tap(activity.findViewById<View>(R.id.personality_save_button).firstOf(Button::class.java)!!)
        AppTestSupport.waitUntil("the menu with the name") { activity.shownText("Анна-Мария") != null }
        assertEquals("Анна-Мария", JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getString("firstName"))

        // the phone row shows the number on its own screen
        val phone = appState().lastUsedAccount!!.formattedPhone()
        activity.tapText(phone)
        AppTestSupport.waitUntil("the phone screen") { activity.findViewById<TextView>(R.id.phone_number)?.takeIf { it.isShown }?.text?.toString() == phone }
        snap(activity, "phone")
        tap(activity.findViewById<Toolbar>(R.id.phone_toolbar).navigationView())
        AppTestSupport.waitUntil("the menu") { activity.shownText(phone) != null && activity.findViewById<View>(R.id.phone_number)?.isShown != true }
    }

    @Test
    fun emailFromItsScreenLinkIsCheckedSavedAndItsConfirmationSent() {
        val (controller, session) = openProfile("79992700202")
        val activity = controller.get()
        // the screen link a notification carries opens the profile at its e-mail screen
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deepLinkUrl", "gorodpay://ProfileEmail"))
        val field = activity.waitForView<EditText>(R.id.edit_email_edit_text)
        snap(activity, "edit-email")
        val save = activity.findViewById<View>(R.id.edit_email_save_button).firstOf(Button::class.java)!!

        // a wrong address: its error, and no saving
        field.setText("anna@mail")
        shadowOf(Looper.getMainLooper()).idle()
        val layout = activity.findViewById<TextInputLayout>(R.id.edit_email_text_input_layout)
        AppTestSupport.waitUntil("the address's error") { layout.error?.toString() == app.getString(R.string.common_email_input_error) }
        assertFalse(save.isEnabled)
        snap(activity, "edit-email-error")

        // a right one: saved, the letter sent, the confirmation shown
        val email = "anna.27@mail.example"
        field.setText(email)
        AppTestSupport.waitUntil("the save button") { save.isEnabled }
        tap(save)
        val confirmation = app.getString(R.string.confirm_email_dialog_description, email)
        AppTestSupport.waitUntil("the confirmation") { activity.shownText(confirmation) != null }
        snap(activity, "edit-email-confirmation")
        assertEquals(email, JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getString("email"))
        assertEquals(1, server.outbox().count { it.channel == "email" && it.to == email })
        activity.tapText(app.getString(R.string.common_understand_button))

        // back on the menu (and it stays there): the address, not yet confirmed
        AppTestSupport.waitUntil("the menu with the address") { activity.shownText(email) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(activity.findViewById<View>(R.id.edit_email_edit_text)?.isShown == true)
        assertTrue(activity.shownText(app.getString(R.string.settings_email_not_confirmed)) != null)

        // the letter once more from the e-mail screen
        activity.tapText(email)
        activity.waitForView<EditText>(R.id.edit_email_edit_text)
        activity.tapText(app.getString(R.string.edit_email_attention_text_button))
        AppTestSupport.waitUntil("the second letter") { server.outbox().count { it.channel == "email" && it.to == email } == 2 }
        activity.tapText(app.getString(R.string.common_understand_button))
        AppTestSupport.waitUntil("the menu") { activity.shownText(email) != null && activity.findViewById<View>(R.id.edit_email_edit_text)?.isShown != true }

        // the screen's arrow goes back to the menu, which stays
        activity.tapText(email)
        tap(activity.waitForView<Toolbar>(R.id.edit_email_toolbar).navigationView())
        AppTestSupport.waitUntil("the menu once more") { activity.shownText(email) != null && activity.findViewById<View>(R.id.edit_email_edit_text)?.isShown != true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(activity.findViewById<View>(R.id.edit_email_edit_text)?.isShown == true)

        // the address emptied and its deletion confirmed while the backend fails: the error's popup,
        // and the address stays on the backend
        activity.tapText(email)
        activity.waitForView<EditText>(R.id.edit_email_edit_text).setText("")
        val saveAgain = activity.findViewById<View>(R.id.edit_email_save_button).firstOf(Button::class.java)!!
        AppTestSupport.waitUntil("the save button for the deletion") { saveAgain.isEnabled }
        tap(saveAgain)
        val delete = app.getString(R.string.common_delete_button)
        AppTestSupport.waitUntil("the deletion's question") { activity.shownText(delete) != null }
        server.outage("profile/UserSettings/RemoveEmail")
        activity.tapText(delete)
        AppTestSupport.waitUntil("the deletion's error") { activity.shownText(app.getString(R.string.common_error_server_unavailable_title)) != null }
        assertEquals(email, JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getString("email"))
    }

    // ---- 3. security ----------------------------------------------------------------------------

    @Test
    fun pinSetChangedSwitchedOffAfterEnteringItAndSetAgainBiometryOnAndOff() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val (controller, _) = openProfile("79992700301")
        val activity = controller.get()
        activity.tapText(app.getString(R.string.settings_enter_security_title))
        val pinRowSet = app.getString(R.string.settings_pin_set_setting_title)
        val pinRowChange = app.getString(R.string.settings_pin_edit_setting_title)
        val pinSwitch = app.getString(R.string.settings_pin_setting_title)
        val biometry = app.getString(R.string.settings_biometry_title)
        AppTestSupport.waitUntil("the security settings") { activity.shownText(pinRowSet) != null && activity.shownText(biometry) != null }
        assertFalse(switchOf(activity.shownText(pinSwitch)!!).isChecked)
        // biometric sign-in waits for PIN sign-in
        assertFalse(switchOf(activity.shownText(biometry)!!).isClickable)
        snap(activity, "security")

        // a PIN set from its row
        activity.tapText(pinRowSet)
        createPin(activity, "2580")
        AppTestSupport.waitUntil("PIN sign-in on") { activity.shownText(pinRowChange) != null }
        assertTrue(switchOf(activity.shownText(pinSwitch)!!).isChecked)
        assertTrue(appState().isPinEnterEnabled && appState().isValidPinCode("2580"))

        // changed: the old PIN, then the new one twice
        activity.tapText(pinRowChange)
        enterPin(activity, "2580")
        createPin(activity, "1470")
        AppTestSupport.waitUntil("the security settings again") { activity.shownText(pinRowChange) != null }
        assertTrue(appState().isValidPinCode("1470"))

        // biometric sign-in on and off
        activity.tapText(biometry)
        assertTrue(switchOf(activity.shownText(biometry)!!).isChecked)
        assertTrue(appState().isBiometricLoginEnabled)
        snap(activity, "security-on")
        activity.tapText(biometry)
        assertFalse(switchOf(activity.shownText(biometry)!!).isChecked)
        assertFalse(appState().isBiometricLoginEnabled)

        // switched off: the question, then the PIN (a wrong one first, and its error)
        activity.tapText(pinSwitch)
        AppTestSupport.waitUntil("the question") { activity.shownText(app.getString(R.string.settings_pin_enter_disable_confirm_title)) != null }
        snap(activity, "pin-off-question")
        activity.tapText(app.getString(R.string.settings_pin_enter_disable_dialog_positive_text))
        enterPin(activity, "1111")
        val wrongPin = app.getString(R.string.enter_pin_code_error_title) +
            app.resources.getQuantityString(R.plurals.enter_pin_code_error_message_plurals, 2, 2)
        AppTestSupport.waitUntil("the wrong-PIN error") { activity.shownText(wrongPin) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        enterPin(activity, "1470")
        AppTestSupport.waitUntil("PIN sign-in off") { activity.shownText(pinRowSet) != null }
        assertFalse(switchOf(activity.shownText(pinSwitch)!!).isChecked)
        assertFalse(appState().isPinEnterEnabled)

        // set again from its switch
        activity.tapText(pinSwitch)
        createPin(activity, "3690")
        AppTestSupport.waitUntil("PIN sign-in on again") { activity.shownText(pinRowChange) != null }
        assertTrue(appState().isPinEnterEnabled && appState().isValidPinCode("3690"))
    }

    // ---- 4. region ------------------------------------------------------------------------------

    @Test
    fun regionIsChosenFromTheBackendsListBySearchAndTheDashboardIsThenForIt() {
        val (controller, session) = openProfile("79992700401")
        val activity = controller.get()
        val regions = JSONArray(AppTestSupport.get(server, "mobile/Dashboard/GetMunicipalities", session.accessToken))
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        val current = regions.single { it.getLong("id") == 1L }.getString("name")
        val chosen = regions.single { it.getLong("id") == 4L }
        AppTestSupport.waitUntil("the region row") { activity.shownText(current) != null }
        activity.tapText(current)
        val search = activity.waitForView<EditText>(R.id.region_settings_edit_text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppTestSupport.waitUntil("the regions") { regions.all { activity.shownText(it.getString("name")) != null } }
        snap(activity, "regions")

        // a search that finds nothing, then one that finds the region
        search.setText("Zz")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppTestSupport.waitUntil("nothing found") { activity.shownText(app.getString(R.string.regions_not_found_title_text)) != null }
        val prefix = chosen.getString("name").take(3)
        search.setText(prefix)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val found = regions.map { it.getString("name") }.filter { it.startsWith(prefix, true) }
        AppTestSupport.waitUntil("the search's regions") { found.all { activity.shownText(it) != null } && activity.shownText(current) == null }

        // the backend failing to store it: its popup, and the app keeps the region stored before
        server.outage("profile/UserSettings/UpdateSettings")
        activity.tapText(chosen.getString("name"))
        val unavailable = app.getString(R.string.common_error_server_unavailable_title)
        AppTestSupport.waitUntil("the popup") { activity.shownText(unavailable) != null }
        activity.tapText(app.getString(R.string.common_understand_button))
        AppTestSupport.waitUntil("the popup gone") { activity.shownText(unavailable) == null }
        assertEquals(1L, appState().municipalityId)
        // the row's click is throttled: a second later it is taken again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.tapText(chosen.getString("name"))

        // stored on the backend and in the app; the menu and the dashboard show it
        AppTestSupport.waitUntil("the menu with the region") { activity.shownText(chosen.getString("name")) != null && activity.findViewById<View>(R.id.region_settings_edit_text)?.isShown != true }
        assertEquals(chosen.getLong("id"), JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getLong("municipalityId"))
        assertEquals(chosen.getLong("id"), appState().municipalityId)
        tap(activity.findViewById(R.id.home_dashboard_screen))
        AppTestSupport.waitUntil("the dashboard for the region") { activity.findViewById<TextView>(R.id.dashboard_region_name)?.takeIf { it.isShown }?.text?.toString() == chosen.getString("name") }
        val stories = JSONArray(AppTestSupport.get(server, "mobile/Story/GetStories?municipalityId=4&page=1&pageSize=20", session.accessToken))
            .let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("previewTitle") } }
        AppTestSupport.waitUntil("the region's stories") { stories.all { activity.shownText(it) != null } }
        snap(activity, "dashboard-region")
    }

    // ---- 5. about -------------------------------------------------------------------------------

    @Test
    fun aboutOpensItsDocuments() {
        val (controller, _) = openProfile("79992700501")
        val activity = controller.get()
        activity.tapText(app.getString(R.string.settings_about_title))
        AppTestSupport.waitUntil("the documents") { activity.findViewById<View>(R.id.about_recycler_view)?.isShown == true && activity.shownText(app.getString(R.string.about_policy_item_title)) != null }
        assertEquals(app.getString(R.string.about_version, appState().appVersionName), activity.findViewById<TextView>(R.id.about_subtitle).text.toString())
        snap(activity, "about")
        val documents = listOf(
            R.string.about_policy_item_title to R.string.about_policy_item_url,
            R.string.about_ua_item_title to R.string.about_ua_item_url,
            R.string.about_pay_item_title to R.string.about_pay_item_url,
            R.string.about_own_item_title to R.string.about_own_item_url,
            R.string.about_rzd_rules_suburban_item_title to R.string.about_rzd_rules_suburban_item_url,
        )
        for ((title, url) in documents) {
            activity.tapText(app.getString(title))
            // the system's app chooser, offering the apps that view the document's address
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val opened = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(app.getString(url)), opened.data)
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    /**
     * A signed-in start (the autoplay story seen) on home, then the profile tab with its menu.
     * beforeStart runs with the new user's session before the app starts.
     */
    private fun openProfile(
        phone: String,
        beforeStart: (AppTestSupport.Session) -> Unit = {},
    ): Pair<ActivityController<MainActivity>, AppTestSupport.Session> {
        val started = AppTestSupport.startSignedIn(server, phone) { session ->
            appState().isAutoStoriesPlayed = true
            beforeStart(session)
        }
        val activity = started.first.get()
        AppTestSupport.waitUntil("home") { activity.shownScreen() is HomeFragment && activity.shownScreen()!!.view != null }
        tap(activity.findViewById(R.id.home_profile_screen))
        AppTestSupport.waitUntil("the profile menu") { activity.findViewById<RecyclerView>(R.id.settings_recycler)?.takeIf { it.isShown }?.childCount ?: 0 >= 2 }
        return started
    }

    /** The user's settings changed through the backend's API, as the app calls it. */
    private fun updateSettings(session: AppTestSupport.Session, json: String) {
        val request = Request.Builder().url(server.baseUrl + "profile/UserSettings/UpdateSettings")
            .header("Authorization", "Bearer ${session.accessToken}")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }

    /** The app's saved state, as the app reads and writes it. */

    /** The switch of the settings row with this title. */
    private fun switchOf(title: TextView): SwitchCompat {
        var row: View = title
        while (row.findViewById<View>(R.id.settings_view_switch_view) == null) row = row.parent as View
        return row.findViewById(R.id.settings_view_switch_view)
    }

    /** Waits for the view to be shown and hands it back. */
    private fun <T : View> Activity.waitForView(id: Int): T {
        AppTestSupport.waitUntil("the view ${resources.getResourceEntryName(id)}") { findViewById<View>(id)?.isShown == true }
        return findViewById(id)
    }

    /** Types the PIN twice on the PIN creation's keypad (the PIN, then its repeat). */
    private fun createPin(activity: Activity, pin: String) {
        val pad = activity.waitForView<View>(R.id.authorization_create_pin_code_pin_entry)
        typePin(pad, pin)
        typePin(pad, pin)
    }

    /** Types the PIN on the PIN entry's keypad. */
    private fun enterPin(activity: Activity, pin: String) = typePin(activity.waitForView(R.id.authorization_enter_pin_code_pin_entry), pin)

    /** Taps the keypad's digits; the keypad hands the PIN on after showing its last digit a moment. */
    private fun typePin(pad: View, pin: String) {
        pin.forEach { digit ->
            var key: View? = pad.all(TextView::class.java).first { it.text.toString() == digit.toString() }
            while (key != null && !key.hasOnClickListeners()) key = key.parent as? View
            tap(key!!)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The toolbar's navigation arrow. */
    private fun Toolbar.navigationView(): View = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }

    private fun <T : View> View.firstOf(type: Class<T>): T? = all(type).firstOrNull()

    private fun tap(view: View) {
        assertTrue("not clickable: $view", view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps what the user sees with this text (once shown): the nearest view holding it that takes clicks. */
    private fun FragmentActivity.tapText(text: String) {
        AppTestSupport.waitUntil("\"$text\" shown") { shownText(text) != null }
        var view: View? = shownText(text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        tap(view ?: error("\"$text\" takes no click"))
    }

    /** A shown text (not a field) with exactly this text, in the activity or a dialog over it (the topmost). */
    private fun FragmentActivity.shownText(text: String): TextView? =
        shownWindows().flatMap { it.all(TextView::class.java) }.lastOrNull { it !is EditText && it.text.toString() == text }

    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        !isShown -> emptyList()
        type.isInstance(this) -> listOf(type.cast(this)) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    /** Saves the screen's picture under target/profile-jobs/ (looked at, not kept). */
    private fun snap(activity: FragmentActivity, name: String, root: View = activity.shownWindows().last()) {
        shadowOf(Looper.getMainLooper()).idle()
        savePicture(root, "profile-jobs/$name")
    }
}
