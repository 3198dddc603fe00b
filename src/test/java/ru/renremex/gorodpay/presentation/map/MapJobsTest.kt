/*
 * The map tab's jobs from the start: the map with the region's stops and moving transport, search,
 * the details of places, stops, metro stations and routes, favourites and routing, each driven from
 * MainActivity signed in against the stand-in backend and the map SDK's stand-in.
 */
package ru.renremex.gorodpay.presentation.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.map.Camera
import ru.dgis.sdk.map.Map as DgisMap
import ru.dgis.sdk.map.MapView
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.ScreenDistance
import ru.dgis.sdk.map.ScreenPoint
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.renremex.gorodpay.coreui.permissionhelper.GoToSettingsDialog
import androidx.fragment.app.FragmentManager
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONObject
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.coreui.view.button.GpbButton
import ru.renremex.gorodpay.features.map.R as MapR
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsFragment
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.features.map.presentation.main.MainMapFragment
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapJobsTest {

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

    /**
     * The map tab: location refused (the settings dialog, location settings, the map without its
     * controls and the button that asks again), then granted in the settings: the map at the user's
     * position in the region found there, the vehicles of the hub on it, a vehicle tapped opens its
     * route; then another region chosen on ChooseRegion (its list filtered by the search text, a
     * text that finds nothing, a retry after the catalogue failed) moves the map there.
     */
    @Test
    fun mainMap() {
        val (controller, _) = AppTestSupport.startSignedIn(server, "79992600001")
        val activity = controller.get()
        answerPermissions(activity, grant = true) // the dashboard's notifications
        placeDeviceAt(55.7616, 37.609)
        server.outage("mobile/TransportOnlineUserData/GetFavoritePlace")
        openMapTab(activity)
        AppTestSupport.waitUntil("the map's error") { activity.findViewById<View>(R.id.global_empty_error_button)?.isShown == true }
        picture(activity, "map-main-error")
        activity.findViewById<View>(R.id.global_empty_error_button).findViewById<View>(R.id.button).performClick()
        AppTestSupport.waitUntil("the map refreshed") { activity.findViewById<View>(MapR.id.main_map_error_view_container).visibility == View.GONE }

        answerPermissions(activity, grant = false)
        AppTestSupport.waitUntil("the settings dialog") { activity.supportFragmentManager.find(GoToSettingsDialog::class.java) != null }
        val dialog = activity.supportFragmentManager.find(GoToSettingsDialog::class.java)!!.dialog as AlertDialog
        assertEquals("Доступ к геопозиции запрещён", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitUntil("the location settings") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals(app.packageName, started.data!!.schemeSpecificPart)

        val askAgain = activity.findViewById<GpbButton>(MapR.id.main_map_request_permissions_button)
        settle(500)
        assertEquals("Включить геолокацию", (askAgain.getChildAt(0) as TextView).text.toString())
        assertTrue(askAgain.isShown)
        assertFalse(activity.findViewById<View>(MapR.id.main_map_search).isShown)
        assertTrue("the button is above the bottom navigation", bottomOnScreen(askAgain) <= topOnScreen(activity.findViewById(R.id.home_bottom_navigation_view)))
        picture(activity, "map-main-refused")

        // the user allows location in the settings and asks again
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        askAgain.getChildAt(0).performClick()
        AppTestSupport.waitUntil("the region at the user's position") { regionName(activity) == "Москва" }
        assertTrue(activity.findViewById<View>(MapR.id.main_map_search).isShown)
        assertFalse(askAgain.isShown)
        val map = mapOf(activity)
        assertEquals(55.7616, map.camera.position.point.latitude.value, 1e-6)
        assertEquals(37.609, map.camera.position.point.longitude.value, 1e-6)

        AppTestSupport.waitUntil("vehicles on the map", 30_000) {
            settle(200)
            markers(map).any { it.userData is MapObjectId }
        }
        picture(activity, "map-main")
        val vehicle = markers(map).first { it.userData is MapObjectId }
        val routeId = (vehicle.userData as MapObjectId).value
        val route = JSONObject(AppTestSupport.get(server, "catalog/3.0/items/byid?id=$routeId", "")).getJSONObject("result").getJSONArray("items").getJSONObject(0)
        tapOnMap(activity, map, vehicle.position.latitude.value, vehicle.position.longitude.value)
        AppTestSupport.waitUntil("the route's details") { activity.supportFragmentManager.find(RouteDetailsFragment::class.java)?.view != null }
        settle(500)
        assertTrue(textOf(activity, MapR.id.route_details_title).startsWith(route.getString("name")))
        picture(activity, "map-route-tapped")

        // another region
        activity.findViewById<View>(MapR.id.route_details_close_button).performClick()
        AppTestSupport.waitUntil("the route closed") { settle(100); activity.supportFragmentManager.find(RouteDetailsFragment::class.java) == null }
        server.outage("catalog/2.0/region/list")
        activity.findViewById<View>(MapR.id.main_map_region).performClick()
        AppTestSupport.waitUntil("the regions' error") { isChooseRegion(activity) && activity.findViewById<View>(R.id.local_list_empty_error_button)?.isShown == true }
        activity.findViewById<View>(R.id.local_list_empty_error_button).findViewById<View>(R.id.button).performClick()
        AppTestSupport.waitUntil("the regions") { regionRows(activity).size == 4 }
        picture(activity, "map-choose-region")
        val search = activity.findViewById<EditText>(MapR.id.search_region_text)
        search.setText("нет такого")
        settle(1000)
        assertEquals("Ничего не нашлось. Попробуйте изменить запрос", textOf(activity, MapR.id.local_list_empty_error_title, MapR.id.local_list_empty_error_text))
        search.setText("екат")
        AppTestSupport.waitUntil("the region found") { settle(100); regionRows(activity).map { it.text.toString() } == listOf("Екатеринбург") }
        (regionRows(activity).single().parent as View).performClick()
        AppTestSupport.waitUntil("the map in the region") { !isChooseRegion(activity) && regionName(activity) == "Екатеринбург" }
        AppTestSupport.waitUntil("the map at the region") { settle(100); Math.abs(mapOf(activity).camera.position.point.latitude.value - 56.838011) < 1e-3 }
    }

    /**
     * Search from the map: a text that finds nothing, then places and stops of the catalogue near
     * the user for a typed text; the one chosen is kept in the recent searches and shown on the
     * map with its details; the recent searches are listed on the next search and reset.
     */
    @Test
    fun search() {
        val (activity, session) = openMapGranted("79992600002")
        activity.findViewById<View>(MapR.id.main_map_search).performClick()
        AppTestSupport.waitUntil("the search") { activity.findViewById<EditText>(MapR.id.map_search_text)?.isShown == true }
        val field = activity.findViewById<EditText>(MapR.id.map_search_text)
        AppTestSupport.waitUntil("no recent searches") { textOf(activity, R.id.local_list_empty_error_title, R.id.local_list_empty_error_text) == "Здесь появится история поиска" }

        field.setText("Тверскаяя")
        AppTestSupport.waitUntil("nothing found") { settle(100); textOf(activity, R.id.local_list_empty_error_title, R.id.local_list_empty_error_text) == "По вашему запросу ничего не найдено. Проверьте адрес или название" }
        field.setText("Тверская")
        AppTestSupport.waitUntil("the places found") { settle(100); searchRows(activity).isNotEmpty() }
        val titles = searchRows(activity).map { it.findViewById<TextView>(MapR.id.map_object_title).text.toString() }
        assertEquals("nearest first", listOf("Центральный телеграф", "Кофейня «Утро»", "Тверская улица — Моховая улица", "Жилой дом", "Тверская улица"), titles)
        picture(activity, "map-search")

        searchRows(activity).last().performClick()
        AppTestSupport.waitUntil("the place on the map") { activity.findViewById<View>(MapR.id.place_details_collapsed_name)?.isShown == true }
        assertEquals("Тверская улица", textOf(activity, MapR.id.search_view_text))
        assertEquals("Тверская улица", textOf(activity, MapR.id.place_details_collapsed_name))
        val map = mapOf(activity)
        AppTestSupport.waitUntil("the map at the place") { settle(100); Math.abs(map.camera.position.point.latitude.value - 55.764) < 1e-6 }
        assertTrue(markers(map).any { Math.abs(it.position.latitude.value - 55.764) < 1e-6 && Math.abs(it.position.longitude.value - 37.606) < 1e-6 })
        picture(activity, "map-search-result")
        AppTestSupport.waitUntil("the recent search kept") {
            JSONArray(AppTestSupport.get(server, "mobile/TransportOnlineUserData/GetRecentSearches", session.accessToken)).let {
                it.length() == 1 && it.getJSONObject(0).getString("objectId") == "str-msk-tverskaya"
            }
        }

        activity.findViewById<View>(MapR.id.main_map_search).performClick()
        AppTestSupport.waitUntil("the search again, with the last text") { activity.findViewById<EditText>(MapR.id.map_search_text)?.text?.toString() == "Тверская улица" }
        activity.findViewById<EditText>(MapR.id.map_search_text).setText("")
        AppTestSupport.waitUntil("the recent searches") { settle(100); activity.findViewById<View>(MapR.id.map_search_header)?.isShown == true && searchRows(activity).isNotEmpty() }
        assertEquals("Недавние", textOf(activity, MapR.id.map_search_header))
        assertEquals(listOf("Тверская улица"), searchRows(activity).map { it.findViewById<TextView>(MapR.id.map_object_title).text.toString() })
        picture(activity, "map-search-recent")
        val reset = activity.findViewById<RecyclerView>(MapR.id.map_search_recycler).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.single { it is ActionButton } as ActionButton
        }
        assertEquals("Очистить историю", (reset.findViewById<View>(R.id.button) as TextView).text.toString())
        reset.findViewById<View>(R.id.button).performClick()
        AppTestSupport.waitUntil("the recent searches reset") { settle(100); searchRows(activity).isEmpty() }
        assertEquals("[]", AppTestSupport.get(server, "mobile/TransportOnlineUserData/GetRecentSearches", session.accessToken).trim())
    }

    // ---- helpers ------------------------------------------------------------------------------

    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private var answered: Any? = null

    /** Answers the last permission prompt as the user does, and hands the answer to the activity. */
    private fun answerPermissions(activity: Activity, grant: Boolean) {
        val shadow = shadowOf(activity)
        AppTestSupport.waitUntil("a permission prompt") { shadow.lastRequestedPermission.let { it != null && it !== answered } }
        val request = shadow.lastRequestedPermission
        answered = request
        val permissions = request.requestedPermissions
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    }

    /** The device's position, as its location provider reports it. */
    private fun placeDeviceAt(latitude: Double, longitude: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
        })
    }

    /**
     * A new user signed in, notifications allowed, the device at the Central Telegraph in Moscow
     * with location allowed, on the map tab once it shows the region.
     */
    private fun openMapGranted(phone: String): Pair<FragmentActivity, AppTestSupport.Session> {
        val (controller, session) = AppTestSupport.startSignedIn(server, phone)
        val activity = controller.get()
        answerPermissions(activity, grant = true)
        placeDeviceAt(55.7578, 37.6123)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        openMapTab(activity)
        AppTestSupport.waitUntil("the region at the user's position") { regionName(activity) == "Москва" }
        return activity to session
    }

    /** The map-object rows the search shows. */
    private fun searchRows(activity: Activity): List<View> =
        activity.findViewById<RecyclerView>(MapR.id.map_search_recycler)?.takeIf { it.isShown }?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(MapR.id.map_object_title) != null }
        }.orEmpty()

    private fun openMapTab(activity: FragmentActivity) {
        AppTestSupport.waitUntil("the bottom navigation") { activity.findViewById<View>(R.id.home_map_screen) != null }
        activity.findViewById<View>(R.id.home_map_screen).performClick()
        AppTestSupport.waitUntil("the map") { activity.supportFragmentManager.find(MainMapFragment::class.java)?.view != null }
    }

    /** ChooseRegion (internal to its module) is the screen shown. */
    private fun isChooseRegion(activity: FragmentActivity): Boolean = activity.shownScreen()?.javaClass?.simpleName == "ChooseRegionFragment"

    private fun regionName(activity: Activity): String? =
        activity.findViewById<View>(MapR.id.main_map_region)?.takeIf { it.isShown }?.let { textOf(activity, MapR.id.choose_region_name) }

    private fun regionRows(activity: Activity): List<TextView> =
        activity.findViewById<RecyclerView>(MapR.id.search_region_recycler)?.takeIf { it.isShown }?.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(MapR.id.map_region_name) }
        }.orEmpty()

    /** The text of the first shown view of the ids. */
    private fun textOf(activity: Activity, vararg ids: Int): String =
        ids.asList().firstNotNullOfOrNull { id -> activity.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() }.orEmpty()

    private fun topOnScreen(view: View): Int = IntArray(2).also(view::getLocationOnScreen)[1]

    private fun bottomOnScreen(view: View): Int = topOnScreen(view) + view.height

    /** The map the main map screen shows. */
    private fun mapOf(activity: Activity): DgisMap {
        var map: DgisMap? = null
        activity.findViewById<MapView>(MapR.id.main_map_view).getMapAsync { map = it }
        AppTestSupport.waitUntil("the map") { map != null }
        return map!!
    }

    /** The markers the map holds, topmost first. */
    private fun markers(map: DgisMap): List<Marker> {
        var found: List<Marker> = emptyList()
        map.getRenderedObjects(ScreenPoint(0f, 0f), ScreenDistance(100_000f)).onResult { objects ->
            found = objects.mapNotNull { it.item.item as? Marker }
        }
        return found
    }

    /** A tap of the map view at the point of the map. */
    private fun tapOnMap(activity: Activity, map: DgisMap, latitude: Double, longitude: Double) {
        val toScreen = Camera::class.java.getDeclaredMethod("geoToScreen", GeoPoint::class.java).apply { isAccessible = true }
        val (x, y) = toScreen.invoke(map.camera, GeoPoint(latitude, longitude)) as FloatArray
        val view = activity.findViewById<MapView>(MapR.id.main_map_view)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The first added fragment of the type, searched through the child fragment managers. */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? {
        fragments.forEach { fragment ->
            if (type.isInstance(fragment)) return type.cast(fragment)
            if (fragment.isAdded) fragment.childFragmentManager.find(type)?.let { return it }
        }
        return null
    }

    /** The activity's window drawn into target/<name>.png, to be looked at. */
    private fun picture(activity: Activity, name: String) {
        settle(300)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("basedir", "."), "target/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun printTree(view: View, indent: String) {
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        val shown = when (view.visibility) { View.GONE -> " (gone)"; View.INVISIBLE -> " (invisible)"; else -> "" }
        println("$indent${view.javaClass.simpleName}$id$text$shown [${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
    }
}
