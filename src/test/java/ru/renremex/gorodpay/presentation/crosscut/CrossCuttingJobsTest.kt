/*
 * Jobs that rested on faults shared by many screens, run from MainActivity against the stand-in
 * backend: the region list a new user meets after sign-up (a list that needs its layout manager),
 * a transport card's settings sheet (a dialog shown through the screen's own fragment manager) and
 * the map's location answer after the dashboard asked for notifications (one permission answer
 * per asking screen).
 */
package ru.renremex.gorodpay.presentation.crosscut

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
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
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CrossCuttingJobsTest {

    companion object {
        private lateinit var server: BackendServer

        /** What the system's permission prompt is handed and hands back. */
        private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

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
        val (controller, session) = AppTestSupport.startSignedIn(server, "79991700001", municipalityId = null)
        val activity = controller.get()
        AppTestSupport.waitUntil("the region screen") { activity.shownScreen()?.javaClass?.simpleName == "RegionSettingsFragment" }
        val screen = activity.shownScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.region_settings_recycler_view)
        val regions = JSONArray(AppTestSupport.get(server, "mobile/Dashboard/GetMunicipalities", session.accessToken))
        val names = (0 until regions.length()).map { regions.getJSONObject(it).getString("name") }
        debounce()
        AppTestSupport.waitUntil("the regions' rows") { rows(list) == names }
        snap(activity, "crosscut-region-list")

        // a name no region starts with: the empty state the screen gives
        val search = screen.findViewById<TextView>(R.id.region_settings_edit_text)
        search.text = "Zzz"
        debounce()
        AppTestSupport.waitUntil("the not-found state") { texts(screen).contains(activity.getString(R.string.regions_not_found_title_text)) }

        val chosen = regions.getJSONObject(regions.length() - 1)
        search.text = chosen.getString("name").take(3)
        debounce()
        AppTestSupport.waitUntil("the one matching row") { rows(list) == listOf(chosen.getString("name")) }
        list.getChildAt(0).performClick()
        AppTestSupport.waitUntil("home after the region") { activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        assertEquals(
            chosen.getLong("id"),
            JSONObject(AppTestSupport.get(server, "profile/UserSettings/GetSettings", session.accessToken)).getLong("municipalityId")
        )
    }

    @Test
    fun transportCardSettingsSheetOpens() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79991700002") { registerCard(it, "Podorozhnik", "9643100000000000172", "Подорожник 17") }
        val activity = controller.get()
        AppTestSupport.waitUntil("the card on the dashboard") { find(activity) { it is TextView && it.text.toString() == "Подорожник 17" } != null }
        tap(find(activity) { it is TextView && it.text.toString() == "Подорожник 17" }!!)
        AppTestSupport.waitUntil("the card's settings icon") { find(activity) { it.id == R.id.view_action_settings } != null }
        snap(activity, "crosscut-transport-card-details")
        tap(find(activity) { it.id == R.id.view_action_settings }!!)

        val rename = activity.getString(R.string.card_rename_action)
        AppTestSupport.waitUntil("the settings sheet") { find(activity) { it is TextView && it.text.toString() == rename } != null }
        assertNotNull(find(activity) { it is TextView && it.text.toString() == activity.getString(R.string.card_action_title) })
        snap(activity, "crosscut-card-settings-sheet")
        tap(find(activity) { it is TextView && it.text.toString() == rename }!!)

        // an empty name: the sheet keeps its button off
        AppTestSupport.waitUntil("the rename sheet") { find(activity) { it.id == R.id.editable_text } != null }
        val name = find(activity) { it.id == R.id.editable_text } as TextView
        val save = find(activity) { it is Button && (it.parent as View).id == R.id.input_text_bottom_sheet_action_positive }!!
        name.text = ""
        AppTestSupport.waitUntil("the button off") { !save.isEnabled }
        name.text = "Рабочая"
        AppTestSupport.waitUntil("the button on") { save.isEnabled }
        tap(save)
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
        answer(activity, Manifest.permission.POST_NOTIFICATIONS, granted = false)
        val goToSettings = activity.getString(R.string.go_to_settings_title)
        AppTestSupport.waitUntil("the go-to-settings offer") { find(activity) { it is TextView && it.text.toString() == goToSettings } != null }
        shownDialogs(activity.supportFragmentManager).last().dialog!!.onBackPressed()
        AppTestSupport.waitUntil("the offer gone") { find(activity) { it is TextView && it.text.toString() == goToSettings } == null }

        tap(find(activity) { it.id == R.id.home_map_screen }!!)
        answer(activity, Manifest.permission.ACCESS_FINE_LOCATION, granted = true)
        AppTestSupport.waitUntil("the map with its location") {
            find(activity) { it.id == R.id.main_map_controls_container } != null && find(activity) { it.id == R.id.main_map_disabled_container } == null
        }
        snap(activity, "crosscut-map")
    }

    /**
     * Waits for the app to ask for the permission and answers as the user does: the system's
     * prompt (the activity started for its result) returns the user's choice to the activity.
     */
    private fun answer(activity: FragmentActivity, permission: String, granted: Boolean) {
        var prompt: Intent? = null
        AppTestSupport.waitUntil("the $permission prompt") {
            prompt = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.getStringArrayExtra(PERMISSION_NAMES)?.contains(permission) == true }
            prompt != null
        }
        val names = prompt!!.getStringArrayExtra(PERMISSION_NAMES)!!
        if (granted) shadowOf(activity.application).grantPermissions(*names) else shadowOf(activity.application).denyPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun registerCard(session: AppTestSupport.Session, type: String, number: String, name: String) {
        val body = JSONObject(mapOf("cardName" to name, "cardNumber" to number, "cardType" to type, "registrationType" to "Manual"))
        val request = Request.Builder().url(server.baseUrl + "mobile/TransportCard/RegisterCard")
            .header("Authorization", "Bearer ${session.accessToken}")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }

    private fun shownDialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { fragment ->
        listOfNotNull((fragment as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }) + shownDialogs(fragment.childFragmentManager)
    }

    /** The views of the activity's window and of every dialog shown over it. */
    private fun roots(activity: FragmentActivity): List<View> =
        listOf(activity.window.decorView) + shownDialogs(activity.supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }

    private fun find(activity: FragmentActivity, match: (View) -> Boolean): View? {
        fun all(view: View): Sequence<View> = sequence {
            if (view.visibility != View.VISIBLE) return@sequence
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
        }
        return roots(activity).asReversed().firstNotNullOfOrNull { root -> all(root).firstOrNull(match) }
    }

    /** A tap lands on the nearest clickable view around the one seen. */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun snap(activity: FragmentActivity, name: String) {
        val root = roots(activity).last()
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
