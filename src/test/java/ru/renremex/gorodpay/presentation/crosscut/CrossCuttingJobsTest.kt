/*
 * Jobs that rested on faults shared by many screens, run from MainActivity against the stand-in
 * backend: the region list a new user meets after sign-up (a list that needs its layout manager),
 * a transport card's settings sheet (a dialog shown through the screen's own fragment manager) and
 * the map's location answer after the dashboard asked for notifications (one permission answer
 * per asking screen).
 */
package ru.renremex.gorodpay.presentation.crosscut

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
