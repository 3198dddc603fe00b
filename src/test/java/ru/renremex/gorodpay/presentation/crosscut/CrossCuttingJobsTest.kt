/*
 * Jobs that rested on faults shared by many screens, run from MainActivity against the stand-in
 * backend: the region list a new user meets after sign-up (a list that needs its layout manager),
 * a transport card's settings sheet (a dialog shown through the screen's own fragment manager) and
 * the map's location answer after the dashboard asked for notifications (one permission answer
 * per asking screen).
 */
package ru.renremex.gorodpay.presentation.crosscut

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.findShown
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownDialogs
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.tap
import ru.renremex.gorodpay.presentation.AppTestSupport.visibleTexts
import ru.renremex.gorodpay.stubs.backend.BackendServer

/**
 * Robolectric runs the app on the JVM. Native graphics mode makes views draw real pixels, so snap
 * can save pictures. The qualifiers set a 360×640 dp screen at xhdpi, so layouts and pictures come
 * out the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CrossCuttingJobsTest {

    /**
     * One backend serves the whole class. It is started before the first test and stopped after
     * the last, so the tests share its state. Each test signs in with its own phone number, which
     * keeps their accounts apart.
     */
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

    @Test
    fun regionListAfterSignUpShowsRegionsAndOneIsChosen() {
        // With municipalityId = null the account has no region yet, and the wait below expects the
        // region screen instead of home.
        val (controller, session) = AppTestSupport.startSignedIn(server, "79991700001", municipalityId = null)
        val activity = controller.get()
        AppTestSupport.waitUntil("the region screen") { activity.shownScreen()?.javaClass?.simpleName == "RegionSettingsFragment" }
        val screen = activity.shownScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.region_settings_recycler_view)
        // The expected rows come from the backend's own region list, in the order it sends them,
        // so the test follows whatever regions the backend holds.
        val regions = JSONArray(AppTestSupport.get(server, "mobile/Dashboard/GetMunicipalities", session.accessToken))
        val names = (0 until regions.length()).map { regions.getJSONObject(it).getString("name") }
        debounce()
        // rows reads only the list's attached children, so this compares the rows actually laid
        // out, in order, with the backend's names.
        AppTestSupport.waitUntil("the regions' rows") { rows(list) == names }
        snap(activity, "crosscut-region-list")

        // a name no region starts with: the empty state the screen gives
        val search = screen.findViewById<TextView>(R.id.region_settings_edit_text)
        search.text = "Zzz"
        debounce()
        AppTestSupport.waitUntil("the not-found state") { visibleTexts(screen).contains(activity.getString(R.string.regions_not_found_title_text)) }

        // The last region is searched for by its first three letters. The wait below needs exactly
        // one row, so no other region's name may match that prefix.
        val chosen = regions.getJSONObject(regions.length() - 1)
        search.text = chosen.getString("name").take(3)
        debounce()
        AppTestSupport.waitUntil("the one matching row") { rows(list) == listOf(chosen.getString("name")) }
        // Clicking the only row chooses the region. The assertion below reads the backend's saved
        // settings to show that the chosen region's id was stored.
        list.getChildAt(0).performClick()
        AppTestSupport.waitUntil("home after the region") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        assertEquals(
            chosen.getLong("id"),
            JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getLong("municipalityId")
        )
    }

    @Test
    fun transportCardSettingsSheetOpens() {
        // The setup lambda registers a transport card for the new user through the backend, so the
        // dashboard has a card named "Подорожник 17" to show.
        val (controller, session) = AppTestSupport.startSignedIn(server, "79991700002") { registerCard(it, "Podorozhnik", "9643100000000000172", "Подорожник 17") }
        val activity = controller.get()
        AppTestSupport.waitUntil("the card on the dashboard") { activity.findShown { it is TextView && it.text.toString() == "Подорожник 17" } != null }
        tap(activity.findShown { it is TextView && it.text.toString() == "Подорожник 17" }!!)
        AppTestSupport.waitUntil("the card's settings icon") { activity.findShown { it.id == R.id.view_action_settings } != null }
        snap(activity, "crosscut-transport-card-details")
        tap(activity.findShown { it.id == R.id.view_action_settings }!!)

        val rename = activity.getString(R.string.card_rename_action)
        AppTestSupport.waitUntil("the settings sheet") { activity.findShown { it is TextView && it.text.toString() == rename } != null }
        assertNotNull(activity.findShown { it is TextView && it.text.toString() == activity.getString(R.string.card_action_title) })
        snap(activity, "crosscut-card-settings-sheet")
        tap(activity.findShown { it is TextView && it.text.toString() == rename }!!)

        // an empty name: the sheet keeps its button off
        AppTestSupport.waitUntil("the rename sheet") { activity.findShown { it.id == R.id.editable_text } != null }
        val name = activity.findShown { it.id == R.id.editable_text } as TextView
        // The save button has no id of its own here; it is the Button whose parent carries the
        // sheet's positive-action id.
        val save = activity.findShown { it is Button && (it.parent as View).id == R.id.input_text_bottom_sheet_action_positive }!!
        // Clearing the name must turn the button off, and typing a name must turn it back on,
        // before the tap saves it.
        name.text = ""
        AppTestSupport.waitUntil("the button off") { !save.isEnabled }
        name.text = "Рабочая"
        AppTestSupport.waitUntil("the button on") { save.isEnabled }
        tap(save)
        // Success is judged on the backend: the dashboard payload must hold the new name as a
        // quoted JSON string.
        AppTestSupport.waitUntil("the new name on the backend") {
            AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken).contains("\"Рабочая\"")
        }
    }

    @Test
    fun mapGetsItsLocationAnswerAfterTheDashboardAskedForNotifications() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79991700003")
        val activity = controller.get()

        // the dashboard asks for notifications: refused, and the go-to-settings offer put away
        // with the back key, which answers nothing (the dashboard is left waiting)
        AppTestSupport.answerPermission(activity, Manifest.permission.POST_NOTIFICATIONS, granted = false)
        val goToSettings = activity.getString(R.string.go_to_settings_title)
        AppTestSupport.waitUntil("the go-to-settings offer") { activity.findShown { it is TextView && it.text.toString() == goToSettings } != null }
        // Back is pressed on the topmost dialog, the last one shownDialogs returns. This puts the
        // offer away without touching either of its buttons.
        shownDialogs(activity.supportFragmentManager).last().dialog!!.onBackPressed()
        AppTestSupport.waitUntil("the offer gone") { activity.findShown { it is TextView && it.text.toString() == goToSettings } == null }

        // The map tab is opened, and only then is its location request answered with a grant. The
        // wait needs the map's controls shown and its disabled state gone.
        tap(activity.findShown { it.id == R.id.home_map_screen }!!)
        AppTestSupport.answerPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, granted = true)
        AppTestSupport.waitUntil("the map with its location") {
            activity.findShown { it.id == R.id.main_map_controls_container } != null && activity.findShown { it.id == R.id.main_map_disabled_container } == null
        }
        snap(activity, "crosscut-map")
    }

    private fun registerCard(session: AppTestSupport.Session, type: String, number: String, name: String) {
        // The body uses the same fields the manual card entry sends. The request carries the
        // session's bearer token.
        val body = JSONObject(mapOf("cardName" to name, "cardNumber" to number, "cardType" to type, "registrationType" to "Manual"))
        val request = Request.Builder().url(server.baseUrl + "mobile/TransportCard/RegisterCard")
            .header("Authorization", "Bearer ${session.accessToken}")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response. check throws with the backend's body as its message when the
        // call is refused, so a failed setup stops the test at once.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }

    /**
     * Advances the main looper's clock by 600 ms and runs every task that falls due in that time.
     * Work the screen posted with a delay up to that long therefore runs before the next check.
     */
    private fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Every attached child is cast to TextView, so each row's view must itself be a TextView or
     * the cast throws.
     */
    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /**
     * Only the topmost window, the last one shownWindows returns, is saved. A dialog or sheet over
     * the screen is therefore what the picture shows.
     */
    private fun snap(activity: FragmentActivity, name: String) = savePicture(activity.shownWindows().last(), name)
}
