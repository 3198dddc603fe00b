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
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import ru.dgis.sdk.map.Map as DgisMap
import ru.dgis.sdk.map.MapView
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.ScreenDistance
import ru.dgis.sdk.map.ScreenPoint
import ru.dgis.sdk.map.Zoom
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
import org.robolectric.android.controller.ActivityController
import ru.renremex.gorodpay.presentation.main.MainActivity
import org.robolectric.shadows.ShadowDialog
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
import ru.renremex.gorodpay.presentation.AppTestSupport.picture
import ru.renremex.gorodpay.presentation.AppTestSupport.settle
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.tapOnMap
import ru.renremex.gorodpay.presentation.AppTestSupport.tapText
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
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
     * route; zoomed out, the vehicles drawn plain move on with the hub's reports; then another region chosen on ChooseRegion (its list filtered by the search text, a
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

        var polls = 0
        AppTestSupport.waitUntil("vehicles on the map", 30_000) {
            settle(200)
            // the code sends the hub a box only while it is connected (the clock here runs ahead of the
            // connection): the map panned a little now and then, as a user does who sees no vehicles
            if (++polls % 20 == 0) map.camera.move(map.camera.position.let { it.copy(point = ru.dgis.sdk.coordinates.GeoPoint(it.point.latitude.value + 1e-5, it.point.longitude.value)) })
            markers(map).any { it.userData is MapObjectId }
        }
        picture(activity, "map-main")
        val vehicle = markers(map).first { it.userData is MapObjectId }
        val routeId = (vehicle.userData as MapObjectId).value
        val route = JSONObject(AppTestSupport.get(server, "catalog/3.0/items/byid?id=$routeId", "")).getJSONObject("result").getJSONArray("items").getJSONObject(0)
        AppTestSupport.waitUntil("the vehicle tapped") { tapOnMap(activity, MapR.id.main_map_view, vehicle.position.latitude.value to vehicle.position.longitude.value) }
        AppTestSupport.waitUntil("the route's details") { activity.supportFragmentManager.find(RouteDetailsFragment::class.java)?.view != null }
        settle(500)
        assertTrue(textOf(activity, MapR.id.route_details_title).startsWith(route.getString("name")))
        picture(activity, "map-route-tapped")

        // another region
        activity.findViewById<View>(MapR.id.route_details_close_button).performClick()
        AppTestSupport.waitUntil("the route closed") { settle(100); activity.supportFragmentManager.find(RouteDetailsFragment::class.java) == null }

        // zoomed out below the titled markers' zoom: the vehicles come back plain and move on as the hub reports them
        val titled = markers(map).toSet()
        map.camera.move(map.camera.position.copy(zoom = Zoom(13f)))
        AppTestSupport.waitUntil("plain vehicles", 30_000) { settle(200); markers(map).any { it.userData == null && it !in titled } }
        val plain = markers(map).filter { it.userData == null && it !in titled }.associateWith { it.position.latitude.value to it.position.longitude.value }
        AppTestSupport.waitUntil("the plain vehicles moving", 30_000) { settle(200); plain.any { (marker, at) -> (marker.position.latitude.value to marker.position.longitude.value) != at } }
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
     * map with its details (drawn up, it keeps its summary); the recent searches are listed on the
     * next search and reset.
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
        // a place without a schedule drawn up: nothing to expand into, its summary stays
        swipeUp(activity)
        assertTrue(shown(activity, MapR.id.place_details_collapsed_name))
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

    /**
     * A place's details (found by search): its address and the taxi price from the user's position,
     * the sheet drawn up to its schedule and another day chosen, its favourite button (the backend
     * down: its message; then the backend keeps it, then drops it), the taxi button (the
     * confirmation, then the taxi app's link) and
     * the route button (routing to it). Then a stop's details: the routes through it, one opened.
     */
    @Test
    fun placeAndStopDetails() {
        val (activity, session) = openMapGranted("79992600003")
        pick(activity, "Кофейня", "Кофейня «Утро»")
        AppTestSupport.waitUntil("the place's details") { textOf(activity, MapR.id.place_details_collapsed_name) == "Кофейня «Утро»" }
        assertEquals("Тверская улица, 7", textOf(activity, MapR.id.place_details_collapsed_address))
        val price = taxiPrice(55.7578, 37.6123, 55.7579, 37.6121)
        AppTestSupport.waitUntil("the taxi price") { inside(activity, MapR.id.place_details_collapsed_taxi, MapR.id.map_taxi_subtitle).contains(price) }
        picture(activity, "map-place-details")

        swipeUp(activity)
        AppTestSupport.waitUntil("the expanded place") { shown(activity, MapR.id.place_details_expanded_layout) }
        val days = activity.findViewById<RecyclerView>(MapR.id.place_details_expanded_schedule_rv)
        assertEquals(7, days.adapter!!.itemCount)
        (0 until days.childCount).map { days.getChildAt(it) }
            .single { it.findViewById<TextView>(MapR.id.map_place_details_schedule_item_text).text.toString() == "Сб" }
            .performClick()
        AppTestSupport.waitUntil("Saturday's hours") { textOf(activity, MapR.id.place_details_expanded_schedule_text) == "10:00–23:00" }
        picture(activity, "map-place-details-expanded")

        server.outage("mobile/TransportOnlineUserData/AddFavoritePlace")
        activity.findViewById<View>(MapR.id.place_details_expanded_action_buttons).findViewById<View>(MapR.id.favorite_small_button).performClick()
        AppTestSupport.waitUntil("the backend's failure") { activity.viewsWithText("Сервис временно недоступен").isNotEmpty() }
        tap(activity, "Понятно")
        assertTrue(favorites(session).isEmpty())
        settle(1000) // the button takes the next tap after its pause
        // the button kept the look the tap gave it: the next tap takes it out (nothing to take), the one after adds it
        activity.findViewById<View>(MapR.id.place_details_expanded_action_buttons).findViewById<View>(MapR.id.favorite_small_button).performClick()
        settle(1000)
        activity.findViewById<View>(MapR.id.place_details_expanded_action_buttons).findViewById<View>(MapR.id.favorite_small_button).performClick()
        AppTestSupport.waitUntil("the place in the favourites") { favorites(session).map { it.getString("objectId") } == listOf("br-msk-coffee") }
        settle(1000) // the app takes in the backend's reply
        activity.findViewById<View>(MapR.id.place_details_expanded_action_buttons).findViewById<View>(MapR.id.favorite_small_button).performClick()
        AppTestSupport.waitUntil("the place out of the favourites") { favorites(session).isEmpty() }

        activity.findViewById<View>(MapR.id.place_details_expanded_taxi).findViewById<View>(MapR.id.map_taxi_button).performClick()
        val confirm = dialogAlert(activity)
        assertEquals("Откроется приложение Яндекс Go для заказа такси", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitUntil("the taxi app") { shadowOf(app).peekNextStartedActivity() != null }
        val taxi = shadowOf(app).nextStartedActivity.data!!
        assertEquals("55.7579", taxi.getQueryParameter("end-lat"))
        assertEquals("37.6121", taxi.getQueryParameter("end-lon"))

        activity.findViewById<View>(MapR.id.place_details_expanded_action_buttons).findViewById<ViewGroup>(MapR.id.route_button).getChildAt(0).performClick()
        AppTestSupport.waitUntil("routing to the place") { activity.shownScreen()?.javaClass?.simpleName == "RoutingFragment" }
        picture(activity, "map-place-route")
        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the map again") { activity.supportFragmentManager.find(MainMapFragment::class.java)?.view != null && shown(activity, MapR.id.main_map_search) }

        pick(activity, "Театральная", "Театральная площадь")
        AppTestSupport.waitUntil("the stop's details") { textOf(activity, MapR.id.station_details_title) == "Театральная площадь" }
        assertEquals("2 маршрута", textOf(activity, MapR.id.station_details_caption_num))
        assertTrue(inside(activity, MapR.id.station_details_taxi, MapR.id.map_taxi_subtitle).contains(taxiPrice(55.7578, 37.6123, 55.7586, 37.6198)))
        // a layout of the stop's summary puts the sheet back down a moment later (the slider's peek): the caption is tapped again until the routes show
        AppTestSupport.waitUntil("the routes through the stop") {
            if (!shown(activity, MapR.id.station_details_transport_rv)) activity.findViewById<View>(MapR.id.station_details_caption_num).performClick()
            settle(500)
            shown(activity, MapR.id.station_details_transport_rv)
        }
        val routes = activity.findViewById<RecyclerView>(MapR.id.station_details_transport_rv)
        val names = (0 until routes.childCount).map { routes.getChildAt(it).findViewById<TextView>(MapR.id.station_details_route_name).text.toString() }
        assertEquals(names.toString(), 2, names.size)
        assertTrue(names.toString(), names.any { it.startsWith("м1") } && names.any { it.startsWith("3") })
        picture(activity, "map-stop-details")
        (0 until routes.childCount).map { routes.getChildAt(it) }.first { it.findViewById<TextView>(MapR.id.station_details_route_name).text.startsWith("м1") }.performClick()
        AppTestSupport.waitUntil("the route's details") { textOf(activity, MapR.id.route_details_title).startsWith("м1") }
    }

    /**
     * A metro station's details (found by search): its line, working hours and transition, the line
     * opened as a route; the route's stops (its platforms), its direction swapped, a platform opened
     * as a stop, and the route added to the favourites and taken out.
     */
    @Test
    fun metroAndRouteDetails() {
        val (activity, session) = openMapGranted("79992600004")
        pick(activity, "Охотный", "Охотный Ряд", "Станция метро")
        AppTestSupport.waitUntil("the metro station's details") { textOf(activity, MapR.id.metro_station_details_title) == "Охотный Ряд" }
        assertEquals("Станция метро", textOf(activity, MapR.id.metro_station_details_caption))
        assertEquals("Сокольническая линия", textOf(activity, MapR.id.metro_station_details_line_name))
        assertEquals("05:30–01:00", textOf(activity, MapR.id.metro_station_details_work_hours))
        picture(activity, "map-metro-details")
        swipeUp(activity)
        AppTestSupport.waitUntil("the expanded station") { shown(activity, MapR.id.metro_station_details_expanded_layout) }
        val info = activity.findViewById<RecyclerView>(MapR.id.metro_station_details_info_recycler_view)
        assertTrue(allTexts(info).toString(), allTexts(info).contains("Театральная"))
        picture(activity, "map-metro-details-expanded")

        activity.findViewById<View>(MapR.id.metro_station_details_line_num).performClick()
        AppTestSupport.waitUntil("the line's details") { textOf(activity, MapR.id.route_details_title).startsWith("Сокольническая линия") }
        picture(activity, "map-route-details")
        AppTestSupport.waitUntil("the line's ends and stops") {
            settle(100)
            allTexts(activity.findViewById(MapR.id.route_details_route_endpoints_recycler_view)) == listOf("Бульвар Рокоссовского", "2 станции", "Потапово")
        }

        activity.findViewById<View>(MapR.id.route_details_action_buttons).findViewById<ViewGroup>(MapR.id.favorite_big_button).getChildAt(0).performClick()
        AppTestSupport.waitUntil("the route in the favourites") { favorites(session).map { it.getString("objectId") } == listOf("rt-msk-metro1") }
        settle(1000) // the app takes in the backend's reply
        assertEquals("В избранном", (activity.findViewById<View>(MapR.id.route_details_action_buttons).findViewById<ViewGroup>(MapR.id.favorite_big_button).getChildAt(0) as TextView).text.toString())
        activity.findViewById<View>(MapR.id.route_details_action_buttons).findViewById<ViewGroup>(MapR.id.favorite_big_button).getChildAt(0).performClick()
        AppTestSupport.waitUntil("the route out of the favourites") { favorites(session).isEmpty() }

        swipeUp(activity)
        AppTestSupport.waitUntil("the route's directions") { shown(activity, MapR.id.route_details_direction_recycler_view) }
        val directions = activity.findViewById<RecyclerView>(MapR.id.route_details_direction_recycler_view)
        val before = allTexts(directions)
        directions.findViewById<View>(MapR.id.route_details_platform_header_swap).performClick()
        AppTestSupport.waitUntil("the direction swapped") { settle(100); allTexts(directions) != before }
        assertEquals(before.filter { it == "Лубянка" || it == "Охотный Ряд" }.reversed(), allTexts(directions).filter { it == "Лубянка" || it == "Охотный Ряд" })
        (0 until directions.childCount).map { directions.getChildAt(it) }.first { view -> allTexts(view).contains("Лубянка") }.performClick()
        AppTestSupport.waitUntil("the platform's station") { textOf(activity, MapR.id.metro_station_details_title) == "Лубянка" }
    }

    /**
     * Favourite places from the map's favourites button: home and work listed first; a place added
     * from search (a second time it is not added again), home set from search, the place renamed
     * (an empty name leaves saving off); on the map to pick work (AddFavoriteOnMap) the favourites
     * show and the place picked there is taken out, as the code does with one already kept; then a
     * building of the map's own directory tapped there, its details from the catalogue, becomes work;
     * home deleted. The backend holds each step.
     */
    @Test
    fun favoritePlaces() {
        val (activity, session) = openMapGranted("79992600005")
        activity.findViewById<View>(MapR.id.main_map_favorite_button).performClick()
        AppTestSupport.waitUntil("the favourites") { activity.viewsWithText("Дом").isNotEmpty() && activity.viewsWithText("Работа").isNotEmpty() }
        picture(activity, "map-favorites")
        fun kept() = favorites(session).map { it.getString("objectId") + ":" + it.getString("favoritePlaceType") }

        repeat(2) {
            tap(activity, "Добавить место")
            search(activity, "Кофейня", "Кофейня «Утро»").performClick()
            AppTestSupport.waitUntil("the place added") { kept() == listOf("br-msk-coffee:Common") }
            AppTestSupport.waitUntil("the place listed") { activity.viewsWithText("Кофейня «Утро»").isNotEmpty() }
        }
        choiceOf(activity, "Дом").performClick()
        search(activity, "Тверская", "Тверская улица").performClick()
        AppTestSupport.waitUntil("home set") { kept() == listOf("str-msk-tverskaya:Home", "br-msk-coffee:Common") }
        val home = favorites(session).first().getString("description")
        AppTestSupport.waitUntil("home listed") { activity.viewsWithText(home).isNotEmpty() }

        actionsOf(activity, "Кофейня «Утро»").performClick()
        tap(activity, "Переименовать")
        AppTestSupport.waitUntil("the rename screen") { activity.findViewById<View>(MapR.id.favorite_rename_name_edit_text)?.isShown == true }
        val name = activity.findViewById<EditText>(MapR.id.favorite_rename_name_edit_text)
        name.setText("")
        settle(300)
        assertFalse("an empty name is not saved", saveButton(activity).isEnabled)
        name.setText("Утренний кофе")
        AppTestSupport.waitUntil("saving on") { settle(100); saveButton(activity).isEnabled }
        picture(activity, "map-favorite-rename")
        saveButton(activity).performClick()
        AppTestSupport.waitUntil("the name kept") { favorites(session).any { it.optString("customName") == "Утренний кофе" } }
        AppTestSupport.waitUntil("the new name listed") { activity.viewsWithText("Утренний кофе").isNotEmpty() }

        choiceOf(activity, "Работа").performClick()
        AppTestSupport.waitUntil("the search") { activity.findViewById<EditText>(MapR.id.map_search_text)?.isShown == true }
        tap(activity, "Указать на карте")
        AppTestSupport.waitUntil("the map to pick on") { activity.findViewById<View>(MapR.id.add_favorite_on_map_view)?.isShown == true }
        val map = mapOf(activity, MapR.id.add_favorite_on_map_view)
        AppTestSupport.waitUntil("the favourites on the map") { settle(200); markers(map).mapNotNull { (it.userData as? MapObjectId)?.value }.toSet() == setOf("br-msk-coffee", "str-msk-tverskaya") }
        picture(activity, "map-add-favorite-on-map")
        AppTestSupport.waitUntil("the place tapped") { tapOnMap(activity, MapR.id.add_favorite_on_map_view, 55.7579 to 37.6121) }
        AppTestSupport.waitUntil("the place's details") { textOf(activity, MapR.id.place_details_collapsed_name) == "Кофейня «Утро»" }
        tap(activity, "В избранном")
        AppTestSupport.waitUntil("the place taken out") { kept() == listOf("str-msk-tverskaya:Home") }

        choiceOf(activity, "Работа").performClick()
        tap(activity, "Указать на карте")
        AppTestSupport.waitUntil("the map again") { shown(activity, MapR.id.add_favorite_on_map_view) }
        val again = mapOf(activity, MapR.id.add_favorite_on_map_view)
        AppTestSupport.waitUntil("home on the map") { settle(200); markers(again).map { (it.userData as MapObjectId).value } == listOf("str-msk-tverskaya") }
        AppTestSupport.waitUntil("the building tapped") { tapOnMap(activity, MapR.id.add_favorite_on_map_view, 55.7596 to 37.6110) }
        AppTestSupport.waitUntil("the building's details") { textOf(activity, MapR.id.place_details_collapsed_name) == "Бизнес-центр «Камергерский»" }
        picture(activity, "map-add-favorite-building")
        tap(activity, "В избранное")
        AppTestSupport.waitUntil("work set") { kept() == listOf("4504235282713601:Work", "str-msk-tverskaya:Home") }
        AppTestSupport.waitUntil("work listed") { activity.viewsWithText("Камергерский переулок, 5").isNotEmpty() }
        picture(activity, "map-favorites-work")

        actionsOf(activity, home).performClick()
        tap(activity, "Удалить")
        AppTestSupport.waitUntil("home deleted") { kept() == listOf("4504235282713601:Work") }
        AppTestSupport.waitUntil("home empty again") { settle(100); activity.viewsWithText(home).isEmpty() }
    }

    /**
     * Favourite transport: a route added from the route search, listed, the phone turned, renamed
     * (renamed again, the same name is not saved) and deleted.
     */
    @Test
    fun favoriteTransport() {
        val (started, session) = openMapGranted("79992600006")
        val controller = lastController!!
        var activity = started
        activity.findViewById<View>(MapR.id.main_map_favorite_button).performClick()
        AppTestSupport.waitUntil("the favourites") { activity.viewsWithText("Транспорт").isNotEmpty() }
        tap(activity, "Транспорт")
        AppTestSupport.waitUntil("the transport tab") { activity.viewsWithText("Добавить транспорт").isNotEmpty() }
        picture(activity, "map-favorite-transport-empty")
        tap(activity, "Добавить транспорт")
        val found = search(activity, "м1", "м1")
        val title = found.findViewById<TextView>(MapR.id.map_object_title).text.toString()
        found.performClick()
        AppTestSupport.waitUntil("the route added") { favorites(session).map { it.getString("objectId") } == listOf("rt-msk-m1") }
        AppTestSupport.waitUntil("the route listed") { activity.viewsWithText(title).isNotEmpty() }
        picture(activity, "map-favorite-transport")
        // the phone turned: the tabs the screen comes back with are restored ones, and they still
        // get the list, so the rename below shows in them
        controller.recreate()
        activity = controller.get()
        AppTestSupport.waitUntil("the route listed again") { settle(100); activity.viewsWithText(title).isNotEmpty() }

        actionsOf(activity, title).performClick()
        tap(activity, "Переименовать")
        AppTestSupport.waitUntil("the rename screen") { activity.findViewById<View>(MapR.id.favorite_rename_name_edit_text)?.isShown == true }
        activity.findViewById<EditText>(MapR.id.favorite_rename_name_edit_text).setText("На работу")
        AppTestSupport.waitUntil("saving on") { settle(100); saveButton(activity).isEnabled }
        saveButton(activity).performClick()
        AppTestSupport.waitUntil("the name kept") { favorites(session).single().optString("customName") == "На работу" }
        AppTestSupport.waitUntil("the new name listed") { activity.viewsWithText("На работу").isNotEmpty() }
        // renamed again: the field holds the name, and the same name is not saved again
        actionsOf(activity, "На работу").performClick()
        tap(activity, "Переименовать")
        AppTestSupport.waitUntil("the name in the field") { activity.findViewById<EditText>(MapR.id.favorite_rename_name_edit_text)?.text?.toString() == "На работу" }
        settle(300)
        assertFalse(saveButton(activity).isEnabled)
        activity.onBackPressedDispatcher.onBackPressed()

        actionsOf(activity, "На работу").performClick()
        tap(activity, "Удалить")
        AppTestSupport.waitUntil("the route deleted") { favorites(session).isEmpty() }
        AppTestSupport.waitUntil("the route gone") { settle(100); activity.viewsWithText("На работу").isEmpty() }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Types the text into the search and gives the row with the title (a route's has its kind after it), once found. */
    private fun search(activity: FragmentActivity, text: String, title: String): View {
        AppTestSupport.waitUntil("the search") { activity.findViewById<EditText>(MapR.id.map_search_text)?.isShown == true }
        activity.findViewById<EditText>(MapR.id.map_search_text).setText(text)
        fun titled(row: View) = row.findViewById<TextView>(MapR.id.map_object_title).text.toString().let { it == title || it.startsWith("$title ") }
        AppTestSupport.waitUntil("$title found") { settle(100); searchRows(activity).any(::titled) }
        return searchRows(activity).first(::titled)
    }

    /** The actions button of the shown favourites row with the title. */
    private fun actionsOf(activity: FragmentActivity, title: String): View {
        AppTestSupport.waitUntil("the row of $title") { activity.viewsWithText(title).isNotEmpty() }
        var row = activity.viewsWithText(title).first() as View
        while (row.findViewById<View>(MapR.id.map_object_actions_button) == null && row.findViewById<View>(MapR.id.map_favorites_place_action_button) == null) row = row.parent as View
        return row.findViewById(MapR.id.map_object_actions_button) ?: row.findViewById(MapR.id.map_favorites_place_action_button)
    }

    /** Taps the text once it is shown (a sheet or screen may still be on its way). */
    private fun tap(activity: FragmentActivity, text: String) {
        AppTestSupport.waitUntil("\"$text\" shown") { activity.viewsWithText(text).isNotEmpty() }
        activity.tapText(text)
    }

    /** The set-address button of the home or work row with the title. */
    private fun choiceOf(activity: FragmentActivity, title: String): View {
        AppTestSupport.waitUntil("the row $title") { activity.viewsWithText(title).isNotEmpty() }
        var row = activity.viewsWithText(title).first() as View
        while (row.findViewById<View>(MapR.id.map_favorites_place_choose_favorite_address_button) == null) row = row.parent as View
        return row.findViewById(MapR.id.map_favorites_place_choose_favorite_address_button)
    }

    private fun saveButton(activity: Activity): View =
        activity.findViewById<View>(MapR.id.favorite_rename_save_button).findViewById(R.id.button)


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

    /** The controller of the app openMapGranted started last. */
    private var lastController: ActivityController<MainActivity>? = null

    /**
     * A new user signed in, notifications allowed, the device at the Central Telegraph in Moscow
     * with location allowed, on the map tab once it shows the region.
     */
    private fun openMapGranted(phone: String): Pair<FragmentActivity, AppTestSupport.Session> {
        val (controller, session) = AppTestSupport.startSignedIn(server, phone)
        lastController = controller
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

    /** Searches from the map for the text and picks the result with the title. */
    private fun pick(activity: FragmentActivity, text: String, title: String, description: String? = null) {
        activity.findViewById<View>(MapR.id.main_map_search).performClick()
        AppTestSupport.waitUntil("the search") { activity.findViewById<EditText>(MapR.id.map_search_text)?.isShown == true }
        activity.findViewById<EditText>(MapR.id.map_search_text).setText(text)
        AppTestSupport.waitUntil("$title found") { settle(100); searchRows(activity).any { it.findViewById<TextView>(MapR.id.map_object_title).text.toString() == title } }
        searchRows(activity).first {
            it.findViewById<TextView>(MapR.id.map_object_title).text.toString() == title &&
                (description == null || it.findViewById<TextView>(MapR.id.map_object_description).text.toString() == description)
        }.performClick()
    }

    private fun shown(activity: Activity, id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    /** The text of the view with the id inside the view with the outer id. */
    private fun inside(activity: Activity, outer: Int, id: Int): String =
        activity.findViewById<View>(outer)?.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** Every text shown under the view. */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The user's favourites the backend holds. */
    private fun favorites(session: AppTestSupport.Session): List<JSONObject> =
        JSONArray(AppTestSupport.get(server, "mobile/TransportOnlineUserData/GetFavoritePlace", session.accessToken)).let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }
        }

    /** The taxi price the taxi service gives for the ride, as the app shows it (whole roubles). */
    private fun taxiPrice(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double): String =
        JSONObject(AppTestSupport.get(server, "taxi/taxi_info?rll=$fromLongitude,$fromLatitude~$toLongitude,$toLatitude", ""))
            .getJSONArray("options").getJSONObject(0).getDouble("price").toLong().toString()

    /** The alert dialog the app shows last, once it is up. */
    private fun dialogAlert(activity: FragmentActivity): AlertDialog {
        AppTestSupport.waitUntil("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The user draws the map's sheet up: a touch on its top edge dragged up the screen. */
    private fun swipeUp(activity: Activity) {
        val sheet = activity.findViewById<View>(MapR.id.main_map_bottom_sheet_container)
        val at = IntArray(2).also(sheet::getLocationInWindow)
        val x = at[0] + sheet.width / 2f
        val y = at[1] + 30f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, toY: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, toY, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            activity.window.decorView.dispatchTouchEvent(event)
        }
        send(MotionEvent.ACTION_DOWN, y)
        for (step in 1..6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            send(MotionEvent.ACTION_MOVE, y - step * 100f)
        }
        send(MotionEvent.ACTION_UP, y - 600f)
        settle(1500)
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
    private fun mapOf(activity: Activity, viewId: Int = MapR.id.main_map_view): DgisMap {
        var map: DgisMap? = null
        activity.findViewById<MapView>(viewId).getMapAsync { map = it }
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

    /** The first added fragment of the type, searched through the child fragment managers. */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? {
        fragments.forEach { fragment ->
            if (type.isInstance(fragment)) return type.cast(fragment)
            if (fragment.isAdded) fragment.childFragmentManager.find(type)?.let { return it }
        }
        return null
    }

    /**
     * A search text that finds nothing, edited and put back within the search's delay, on the
     * map's search and on ChooseRegion: the screen still says nothing was found.
     */
    @Test
    fun searchTextPutBack() {
        val (activity, _) = openMapGranted("79992604101")
        fun shownText() = textOf(activity, R.id.local_list_empty_error_title, R.id.local_list_empty_error_text)
        activity.findViewById<View>(MapR.id.main_map_search).performClick()
        AppTestSupport.waitUntil("the search") { activity.findViewById<EditText>(MapR.id.map_search_text)?.isShown == true }
        val field = activity.findViewById<EditText>(MapR.id.map_search_text)
        field.setText("Тверскаяя")
        settle(1000)
        AppTestSupport.waitUntil("nothing found") { settle(100); shownText() == "По вашему запросу ничего не найдено. Проверьте адрес или название" }
        field.setText("Тверскаяяя")
        settle(100)
        field.setText("Тверскаяя")
        settle(1000)
        assertEquals("По вашему запросу ничего не найдено. Проверьте адрес или название", shownText())

        activity.onBackPressedDispatcher.onBackPressed()
        AppTestSupport.waitUntil("the map") { shown(activity, MapR.id.main_map_region) }
        activity.findViewById<View>(MapR.id.main_map_region).performClick()
        AppTestSupport.waitUntil("the regions") { isChooseRegion(activity) && regionRows(activity).size == 4 }
        val regionField = activity.findViewById<EditText>(MapR.id.search_region_text)
        regionField.setText("нет такого")
        settle(1000)
        AppTestSupport.waitUntil("no region found") { settle(100); shownText() == "Ничего не нашлось. Попробуйте изменить запрос" }
        regionField.setText("нет такогоо")
        settle(100)
        regionField.setText("нет такого")
        settle(1000)
        assertEquals("Ничего не нашлось. Попробуйте изменить запрос", shownText())
    }
}
