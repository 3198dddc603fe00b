/*
 * The train ticket jobs from the app's start: a signed-in user opens the train screen from the
 * dashboard, sees the favourite routes the backend holds, picks the stations on the search screen
 * (typed text finds them, the recent ones shown and reset, nothing found shown) and swaps them.
 */
package ru.renremex.gorodpay.presentation.trainticket

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w360dp-h640dp-xhdpi")
class TrainTicketJobsTest {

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

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: FragmentActivity
    private val root: View get() = activity.window.decorView

    @Test
    fun trainScreenShowsFavouritesSearchesStationsAndSwapsThem() {
        val session = start("79992500001") { user ->
            addFavoriteRoute(user, "2000100", "2000110", "На дачу")
            addFavoriteRoute(user, "2000001", "2000030", "На работу")
        }
        openTrainScreen()
        AppTestSupport.waitUntil("the favourite routes") { textsIn(root).containsAll(listOf("На дачу", "На работу")) }
        snapshot("train-ticket")

        // the departure station: recent ones are none yet, typed text finds it
        clickId("from_container")
        waitForScreen("SearchStationFragment")
        AppTestSupport.waitUntil("no recent stations") { textsIn(root).contains("Здесь появятся станции, которые вы искали") }
        snapshot("search-station-no-recent")
        type("Серп")
        AppTestSupport.waitUntil("the station found") { textsIn(root).contains("Серп и Молот") }
        snapshot("search-station-found")
        clickText("Серп и Молот")
        waitForScreen("TrainTicketFragment")
        AppTestSupport.waitUntil("the departure chosen") { texts("from_text") == listOf("Серп и Молот") }

        // the arrival: the recent station is offered; a text nothing matches, then one that does
        clickId("to_container")
        waitForScreen("SearchStationFragment")
        AppTestSupport.waitUntil("the recent station") { textsIn(root).contains("Серп и Молот") }
        snapshot("search-station-recent")
        type("Жмеринка")
        AppTestSupport.waitUntil("nothing found") { textsIn(root).contains("Станция не найдена") }
        snapshot("search-station-nothing-found")
        type("Петуш")
        AppTestSupport.waitUntil("the station found") { textsIn(root).contains("Петушки") }
        clickText("Петушки")
        // the second station chosen opens the route's timetable; back, both stations are kept
        waitForScreen("TimeTableFragment")
        AppTestSupport.waitUntil("the route's timetable") { textsIn(root).any { it == "Серп и Молот — Петушки" } }
        assertEquals(listOf("2000040", "2000010"), recentStations(session))
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("TrainTicketFragment")
        AppTestSupport.waitUntil("the route chosen") { texts("from_text") == listOf("Серп и Молот") && texts("to_text") == listOf("Петушки") }
        snapshot("train-ticket-route")

        // swapped: the search button opens the timetable the other way
        clickId("arrows")
        AppTestSupport.waitUntil("the stations swapped") { texts("from_text") == listOf("Петушки") && texts("to_text") == listOf("Серп и Молот") }
        clickId("search_route_button")
        waitForScreen("TimeTableFragment")
        AppTestSupport.waitUntil("the swapped timetable") { textsIn(root).any { it == "Петушки — Серп и Молот" } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen("TrainTicketFragment")

        // the recent stations reset
        clickId("from_container")
        waitForScreen("SearchStationFragment")
        views<EditText>().single().setText("")
        settle()
        AppTestSupport.waitUntil("both recent stations") { textsIn(root).containsAll(listOf("Петушки", "Серп и Молот", "Очистить")) }
        clickText("Очистить")
        AppTestSupport.waitUntil("the recent stations gone") { textsIn(root).contains("Здесь появятся станции, которые вы искали") }
        assertEquals(emptyList<String>(), recentStations(session))
    }

    // ---- the backend as the app calls it ------------------------------------------------------

    private fun start(phone: String, municipalityId: Long = 1, beforeStart: (AppTestSupport.Session) -> Unit = {}): AppTestSupport.Session {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (started, session) = AppTestSupport.startSignedIn(server, phone, municipalityId, beforeStart)
        controller = started
        activity = started.get()
        return session
    }

    private fun post(path: String, session: AppTestSupport.Session, json: String): String {
        val request = Request.Builder().url(server.baseUrl + path)
            .post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer ${session.accessToken}").build()
        return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.code }; it.body!!.string() }
    }

    private fun addFavoriteRoute(session: AppTestSupport.Session, originId: String, destinationId: String, name: String) {
        post("mobile-rzd/FavoriteRoute/AddFavoriteRoute", session, JSONObject(mapOf("originNodeId" to originId, "destinationNodeId" to destinationId, "routeName" to name)).toString())
    }

    private fun recentStations(session: AppTestSupport.Session): List<String> =
        JSONArray(AppTestSupport.get(server, "mobile-rzd/Recent/GetRecentStations", session.accessToken)).let { list ->
            (0 until list.length()).map { list.getJSONObject(it).getString("id") }
        }

    // ---- the way there ------------------------------------------------------------------------

    /** The dashboard's train tickets panel: its buy button. */
    private fun openTrainScreen() {
        AppTestSupport.waitUntil("the train tickets panel") { shownById("train_ticket_info_view") != null }
        clickText("Купить билет", viewById("train_ticket_info_view"))
        waitForScreen("TrainTicketFragment")
    }

    /** Text typed into the search field; the search waits half a second after the last key. */
    private fun type(text: String) {
        views<EditText>().single().setText(text)
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle()
    }

    // ---- finding and tapping ------------------------------------------------------------------

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun waitForScreen(name: String) = try {
        AppTestSupport.waitUntil("screen $name") { activity.shownScreen()?.javaClass?.simpleName == name && activity.shownScreen()?.view != null }
    } catch (e: AssertionError) {
        println("SHOWN ${activity.shownScreen()} ${textsIn(root)}")
        throw e
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(): List<T> = all(root).filterIsInstance<T>().filter { it.isShown }

    private fun idName(view: View): String? =
        if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun shownById(id: String, within: View = root): View? = all(within).firstOrNull { idName(it) == id && it.isShown }

    private fun viewById(id: String, within: View = root): View = shownById(id, within) ?: error("no shown view $id")

    private fun clickId(id: String) {
        AppTestSupport.waitUntil("$id to tap") { shownById(id) != null }
        viewById(id).performClick()
        settle()
    }

    private fun texts(id: String): List<String> = textsIn(root, id)

    private fun textsIn(within: View, id: String? = null): List<String> =
        all(within).filter { it is TextView && it.isShown && (id == null || idName(it) == id) }.map { (it as TextView).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ') }

    private fun clickText(text: String, within: View = root) {
        fun target(): View? {
            var view: View? = all(within).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            return view
        }
        AppTestSupport.waitUntil("\"$text\" to tap") { target() != null }
        target()!!.performClick()
        settle()
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        (if (fragment is DialogFragment && fragment.dialog?.isShowing == true) listOf(fragment) else emptyList()) +
            dialogs(fragment.childFragmentManager)
    }

    // ---- pictures -----------------------------------------------------------------------------

    private fun snapshot(name: String, view: View = root) {
        settle()
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/screens/train-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
