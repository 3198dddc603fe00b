/*
 * The map tab's routing from the start: route points chosen from search, favourites, recent
 * searches and on the map, deleted and reordered; routes by public transport, on foot and by car
 * built by the map SDK's stand-in and shown with the taxi price, each with its details; the points
 * changed on the route's map. Each is driven from MainActivity signed in against the stand-in
 * backend.
 */
package ru.renremex.gorodpay.presentation.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.dgis.sdk.routing.GeoPointRouteAttribute
import ru.dgis.sdk.routing.MillisecondsRouteAttribute
import ru.dgis.sdk.routing.PublicRoutePart
import ru.dgis.sdk.routing.PublicTransportInfo
import ru.dgis.sdk.routing.PublicTransportTransfer
import ru.dgis.sdk.routing.PublicTransportTransferRouteLongEntry
import ru.dgis.sdk.routing.PublicTransportType
import ru.dgis.sdk.routing.Route
import ru.dgis.sdk.routing.RouteAttribute
import ru.dgis.sdk.routing.RouteDistance
import ru.dgis.sdk.routing.RouteEntry
import ru.dgis.sdk.routing.RouteTraffic
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoint
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListData
import ru.renremex.gorodpay.features.map.domain.dto.RoutePointListType
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.toRoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.toPublicTransportRoute
import java.util.UUID
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.features.map.R as MapR
import ru.renremex.gorodpay.features.map.domain.dto.roundDistance
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.picture
import ru.renremex.gorodpay.presentation.AppTestSupport.settle
import ru.renremex.gorodpay.presentation.AppTestSupport.tapOnMap
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapRoutingJobsTest {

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
     * Route points: the end from the search (the route cannot be built before), a favourite place
     * from the favourites tab, a point chosen on the map, one deleted, a recent search from the
     * recent tab, then the order changed by dragging; the route's map is asked for with them (by
     * public transport straight from the start to the end).
     */
    @Test
    fun routingPoints() {
        val (activity, session) = openMap("79992605001")
        // two favourite places, added from their details
        for ((text, place) in listOf("Кофейня" to "Кофейня «Утро»", "Библиотека" to "Библиотека им. Пушкина")) {
            search(activity, MapR.id.main_map_search, text, place)
            AppTestSupport.waitUntil("the place's details") { activity.findViewById<View>(MapR.id.favorite_small_button)?.isShown == true }
            activity.findViewById<View>(MapR.id.favorite_small_button).performClick()
            AppTestSupport.waitUntil("the favourite kept") {
                JSONArray(AppTestSupport.get(server, "mobile/TransportOnlineUserData/GetFavoritePlace", session.accessToken)).toString().contains(place)
            }
            activity.onBackPressedDispatcher.onBackPressed()
            AppTestSupport.waitUntil("the map") { activity.findViewById<View>(MapR.id.favorite_small_button)?.isShown != true }
        }

        AppTestSupport.waitUntil("the searches kept") {
            AppTestSupport.get(server, "mobile/TransportOnlineUserData/GetRecentSearches", session.accessToken).contains("br-msk-library")
        }
        activity.findViewById<View>(MapR.id.main_map_build_route_button).performClick()
        waitForPoints(activity, "the routing screen", listOf("Мое местоположение", "Куда", "Добавить точку"))
        assertFalse("no end point yet", createButton(activity).isEnabled)
        picture(activity, "routing-points-empty")

        // the end chosen on the map: the favourite coffee house's marker, its details' button
        tapPoint(activity, "Куда")
        AppTestSupport.waitUntil("the search") { activity.findViewById<View>(MapR.id.map_search_indicate_on_map_button)?.isShown == true }
        activity.findViewById<View>(MapR.id.map_search_indicate_on_map_button).performClick()
        AppTestSupport.waitUntil("the map to choose on") { activity.findViewById<View>(MapR.id.choose_point_on_map_view)?.isShown == true }
        AppTestSupport.waitUntil("the coffee house's marker") { settle(100); tapOnMap(activity, MapR.id.choose_point_on_map_view, COFFEE_HOUSE) }
        AppTestSupport.waitUntil("the place's details") { activity.findViewById<View>(MapR.id.choose_point_big_button)?.isShown == true }
        picture(activity, "routing-choose-point-on-map")
        activity.findViewById<ViewGroup>(MapR.id.choose_point_big_button).getChildAt(0).performClick()
        waitForPoints(activity, "the end point", listOf("Мое местоположение", "Кофейня «Утро»", "Добавить точку"))
        assertTrue(createButton(activity).isEnabled)

        // one more from the search, one from the favourites tab
        tapPoint(activity, "Добавить точку")
        search(activity, null, "Тверская", "Тверская улица")
        waitForPoints(activity, "the searched point", listOf("Мое местоположение", "Кофейня «Утро»", "Тверская улица", "Добавить точку"))
        AppTestSupport.waitUntil("the favourites") { rowWith(activity, MapR.id.routing_favorites_recycler_view, "Библиотека им. Пушкина") != null }
        rowWith(activity, MapR.id.routing_favorites_recycler_view, "Библиотека им. Пушкина")!!.performClick()
        waitForPoints(activity, "the favourite point", listOf("Мое местоположение", "Кофейня «Утро»", "Тверская улица", "Библиотека им. Пушкина", "Добавить точку"))

        // one deleted, then added again from the recent searches: one searched before the routing opened (a search
        // kept while it is open may come after its reload of the recent searches, and is not listed then)
        deleteIcon(activity, "Библиотека им. Пушкина").performClick()
        waitForPoints(activity, "the point deleted", listOf("Мое местоположение", "Кофейня «Утро»", "Тверская улица", "Добавить точку"))
        activity.findViewById<View>(MapR.id.routing_recent_button).performClick()
        AppTestSupport.waitUntil("the recent searches") { rowWith(activity, MapR.id.routing_recent_recycler_view, "Библиотека им. Пушкина") != null }
        picture(activity, "routing-recent")
        rowWith(activity, MapR.id.routing_recent_recycler_view, "Библиотека им. Пушкина")!!.performClick()
        waitForPoints(activity, "the recent point", listOf("Мое местоположение", "Кофейня «Утро»", "Тверская улица", "Библиотека им. Пушкина", "Добавить точку"))

        // the street dragged above the coffee house
        drag(activity, MapR.id.routing_route_points_recycler, from = 2, to = 1)
        waitForPoints(activity, "the points reordered", listOf("Мое местоположение", "Тверская улица", "Кофейня «Утро»", "Библиотека им. Пушкина", "Добавить точку"))
        picture(activity, "routing-points")

        // by car, along the points in their order
        activity.findViewById<View>(MapR.id.routing_car_chip).performClick()
        createButton(activity).performClick()
        AppTestSupport.waitUntil("the routes") { activity.findViewById<View>(MapR.id.map_route_short_details_distance)?.isShown == true }
        assertEquals("Откуда Мое местоположение", textOf(activity, MapR.id.routing_map_details_from))
        assertEquals("Куда 3 места", textOf(activity, MapR.id.routing_map_details_to))
        assertEquals(distanceText(TELEGRAPH, TVERSKAYA, COFFEE_HOUSE, LIBRARY), textOf(activity, MapR.id.map_route_short_details_distance))

        // by public transport, straight to the end: without the intermediate points, as the app tells
        activity.findViewById<View>(MapR.id.routing_map_details_public_transport_chip).performClick()
        AppTestSupport.waitUntil("the public transport route") { activity.findViewById<View>(MapR.id.map_route_short_public_transport_details_distance)?.isShown == true }
        assertEquals(distanceText(TELEGRAPH, LIBRARY), textOf(activity, MapR.id.map_route_short_public_transport_details_distance))
        assertTrue(activity.viewsWithText("Маршрут на общественном транспорте строится без промежуточных точек").isNotEmpty())

        // back on the points, "Добавить точку" dragged above the library and the library replaced from the search: its row changes
        activity.onBackPressedDispatcher.onBackPressed()
        waitForPoints(activity, "the points again", listOf("Мое местоположение", "Тверская улица", "Кофейня «Утро»", "Библиотека им. Пушкина", "Добавить точку"))
        drag(activity, MapR.id.routing_route_points_recycler, from = 4, to = 3)
        waitForPoints(activity, "the library last", listOf("Мое местоположение", "Тверская улица", "Кофейня «Утро»", "Добавить точку", "Библиотека им. Пушкина"))
        tapPoint(activity, "Библиотека им. Пушкина")
        search(activity, null, "Киевский", "Киевский вокзал")
        waitForPoints(activity, "the library replaced", listOf("Мое местоположение", "Тверская улица", "Кофейня «Утро»", "Добавить точку", "Киевский вокзал"))
    }

    /**
     * The routes from the user to the Kiev station: by public transport (the default kind), on
     * foot and by car, their times and lengths from the straight lines the stand-in routes, each
     * route's details, and the taxi with the price the taxi server asks for the trip.
     */
    @Test
    fun routingRoutes() {
        val (activity, _) = openMap("79992605002")
        activity.findViewById<View>(MapR.id.main_map_build_route_button).performClick()
        AppTestSupport.waitUntil("the routing screen") { pointNames(activity).size == 3 }
        tapPoint(activity, "Куда")
        search(activity, null, "Киевский", "Киевский вокзал")
        AppTestSupport.waitUntil("the end point") { pointNames(activity).getOrNull(1) == "Киевский вокзал" }
        createButton(activity).performClick()

        AppTestSupport.waitUntil("the routes") { activity.findViewById<View>(MapR.id.routing_map_details_button)?.isShown == true }
        assertEquals("Откуда Мое местоположение", textOf(activity, MapR.id.routing_map_details_from))
        assertEquals("Куда Киевский вокзал", textOf(activity, MapR.id.routing_map_details_to))
        val length = lengthMm(TELEGRAPH, KIEVSKY)
        val walk = minOf(300_000L, length / 10)
        assertEquals(durationText(2 * travelMs(walk, 5.0) + travelMs(length - 2 * walk, 20.0)), textOf(activity, MapR.id.map_route_short_public_transport_details_duration))
        assertEquals(distanceText(TELEGRAPH, KIEVSKY), textOf(activity, MapR.id.map_route_short_public_transport_details_distance))
        picture(activity, "routing-routes-public-transport")
        openDetails(activity, MapR.id.routing_public_transport_details_route_content, "route-public-transport")
        assertTrue(activity.viewsWithText("Без пересадок").isNotEmpty())
        activity.onBackPressedDispatcher.onBackPressed()

        // on foot, then by car
        for ((chip, speed, content) in listOf(
            Triple(MapR.id.routing_map_details_pedestrian_chip, 5.0, MapR.id.routing_pedestrian_details_route_content),
            Triple(MapR.id.routing_map_details_car_chip, 40.0, MapR.id.routing_car_details_route_content),
        )) {
            AppTestSupport.waitUntil("the routes again") { activity.findViewById<View>(chip)?.isShown == true }
            activity.findViewById<View>(chip).performClick()
            AppTestSupport.waitUntil("the route at ${speed} km/h") {
                activity.findViewById<TextView>(MapR.id.map_route_short_details_duration)?.takeIf { it.isShown }?.text?.toString() == durationText(travelMs(length, speed))
            }
            assertEquals(distanceText(TELEGRAPH, KIEVSKY), textOf(activity, MapR.id.map_route_short_details_distance))
            openDetails(activity, content, "route-at-$speed")
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // the taxi, at the price of the taxi server for the trip
        val taxi = org.json.JSONObject(AppTestSupport.get(server, "taxi/taxi_info?rll=${TELEGRAPH.second},${TELEGRAPH.first}~${KIEVSKY.second},${KIEVSKY.first}", ""))
        val price = Amount(java.math.BigDecimal(taxi.getJSONArray("options").getJSONObject(0).getDouble("price").toString()))
        AppTestSupport.waitUntil("the routes again") { activity.findViewById<View>(MapR.id.routing_map_details_taxi_chip)?.isShown == true }
        activity.findViewById<View>(MapR.id.routing_map_details_taxi_chip).performClick()
        AppTestSupport.waitUntil("the taxi") { activity.findViewById<View>(MapR.id.map_taxi_subtitle)?.isShown == true }
        assertEquals("от ${price.spacedCurrencyValueString}", textOf(activity, MapR.id.map_taxi_subtitle))
        picture(activity, "routing-routes-taxi")
    }

    /** Taps "Подробнее" on the routes and waits for the route's details, whose picture is saved. */
    private fun openDetails(activity: FragmentActivity, content: Int, name: String) {
        activity.findViewById<ViewGroup>(MapR.id.routing_map_details_button).getChildAt(0).performClick()
        AppTestSupport.waitUntil("the route's details") { activity.findViewById<View>(content)?.isShown == true }
        picture(activity, "routing-$name")
    }

    /**
     * The points changed on the route's map: the end replaced by a place found by the search, the
     * two points swapped by dragging, saved; the routes are built again between the new points.
     */
    @Test
    fun changeRoutePoints() {
        val (activity, _) = openMap("79992605003")
        activity.findViewById<View>(MapR.id.main_map_build_route_button).performClick()
        AppTestSupport.waitUntil("the routing screen") { pointNames(activity).size == 3 }
        tapPoint(activity, "Куда")
        search(activity, null, "Тверская", "Тверская улица")
        AppTestSupport.waitUntil("the end point") { pointNames(activity).getOrNull(1) == "Тверская улица" }
        activity.findViewById<View>(MapR.id.routing_car_chip).performClick()
        createButton(activity).performClick()
        AppTestSupport.waitUntil("the routes") { activity.findViewById<View>(MapR.id.map_route_short_details_distance)?.isShown == true }
        assertEquals(distanceText(TELEGRAPH, TVERSKAYA), textOf(activity, MapR.id.map_route_short_details_distance))

        activity.findViewById<View>(MapR.id.routing_map_details_to).performClick()
        AppTestSupport.waitUntil("the points to change") { pointNames(activity, MapR.id.change_route_points_recycler) == listOf("Мое местоположение", "Тверская улица", "Добавить точку") }
        picture(activity, "routing-change-route-points")
        tapPoint(activity, "Тверская улица", MapR.id.change_route_points_recycler)
        AppTestSupport.waitUntil("the search with the point's name") { activity.findViewById<EditText>(MapR.id.map_search_text)?.text?.toString() == "Тверская улица" }
        search(activity, null, "Пушкинская", "Пушкинская площадь")
        AppTestSupport.waitUntil("the end changed") { pointNames(activity, MapR.id.change_route_points_recycler) == listOf("Мое местоположение", "Пушкинская площадь", "Добавить точку") }
        drag(activity, MapR.id.change_route_points_recycler, from = 0, to = 1)
        AppTestSupport.waitUntil("the points swapped") { pointNames(activity, MapR.id.change_route_points_recycler) == listOf("Пушкинская площадь", "Мое местоположение", "Добавить точку") }
        activity.findViewById<ViewGroup>(MapR.id.change_route_points_save_button).getChildAt(0).performClick()

        AppTestSupport.waitUntil("the routes between the new points") {
            activity.findViewById<View>(MapR.id.map_route_short_details_distance)?.isShown == true &&
                textOf(activity, MapR.id.routing_map_details_from) == "Откуда Пушкинская площадь"
        }
        assertEquals("Куда Мое местоположение", textOf(activity, MapR.id.routing_map_details_to))
        assertEquals(distanceText(PUSHKINSKAYA, TELEGRAPH), textOf(activity, MapR.id.map_route_short_details_distance))

        // "Добавить точку" dragged above the end and the end replaced from the search: its row changes
        activity.findViewById<View>(MapR.id.routing_map_details_to).performClick()
        AppTestSupport.waitUntil("the points to change again") { pointNames(activity, MapR.id.change_route_points_recycler) == listOf("Пушкинская площадь", "Мое местоположение", "Добавить точку") }
        drag(activity, MapR.id.change_route_points_recycler, from = 2, to = 1)
        AppTestSupport.waitUntil("the end last") { pointNames(activity, MapR.id.change_route_points_recycler) == listOf("Пушкинская площадь", "Добавить точку", "Мое местоположение") }
        tapPoint(activity, "Мое местоположение", MapR.id.change_route_points_recycler)
        search(activity, null, "Тверская", "Тверская улица")
        runCatching { AppTestSupport.waitUntil("the end replaced") { pointNames(activity, MapR.id.change_route_points_recycler) == listOf("Пушкинская площадь", "Добавить точку", "Тверская улица") } }
        assertEquals(listOf("Пушкинская площадь", "Добавить точку", "Тверская улица"), pointNames(activity, MapR.id.change_route_points_recycler))
    }

    /**
     * The rules the routes are built on: the points list (placeholder rows skipped, the first and
     * last rows are the ends, empty middle rows dropped), a public transport route (none with a
     * single leg; its changes and time on foot), and lengths rounded to a display step.
     */
    @Test
    fun routeRules() {
        fun point(name: String) = RoutePoint(ResourceString.Raw(name), Point(55.75, 37.61))
        fun row(point: RoutePoint?, type: RoutePointListType = RoutePointListType.RoutePoint) = RoutePointListData(UUID.randomUUID(), point, type)
        val points = listOf(row(point("A")), row(null), row(point("B")), row(null, RoutePointListType.NewPoint), row(point("C"))).toRoutePoints()
        assertEquals(listOf("A", "B", "C"), listOf(points.startPoint, *points.intermediatePoints.toTypedArray(), points.endPoint).map { (it!!.name as ResourceString.Raw).text })
        assertEquals(null, listOf(row(point("A")), row(null)).toRoutePoints().endPoint)

        // walk 100 m, bus 1 km, walk 200 m, tram 2 km, walk 300 m, at 1 ms per mm
        val legs = listOf(100_000L to null, 1_000_000L to PublicTransportType.BUS, 200_000L to null, 2_000_000L to PublicTransportType.TRAM, 300_000L to null)
        val starts = legs.runningFold(0L) { at, (length, _) -> at + length }
        fun at(mm: Long) = ru.dgis.sdk.routing.RoutePoint(RouteDistance(mm))
        fun route(legs: List<Pair<Long, PublicTransportType?>>) = TrafficRoute(
            Route(
                GeoPointRouteAttribute(emptyList(), RouteDistance(starts[legs.size])),
                RouteAttribute(emptyList()),
                RouteAttribute(legs.mapIndexed { i, (length, type) ->
                    val parts = listOfNotNull(type?.let { PublicRoutePart(listOf(PublicTransportInfo(listOf("7"), it, null, emptyList(), null)), emptyList()) })
                    PublicTransportTransferRouteLongEntry(at(starts[i]), RouteDistance(length), PublicTransportTransfer(parts, "", ""))
                })
            ),
            RouteTraffic(MillisecondsRouteAttribute(legs.indices.map { RouteEntry(at(starts[it]), legs[it].first) }, RouteDistance(starts[legs.size])))
        )
        val transit = route(legs).toPublicTransportRoute()!!
        assertEquals(listOf(true, false, true, false, true), transit.intervals.map { it.isOnFoot })
        assertEquals(1, transit.transfersCount)
        assertEquals(Duration.ofMillis(600_000), transit.durationOnFootMinutes)
        assertEquals(Duration.ofMillis(3_600_000), transit.duration)
        assertEquals(null, route(legs.take(1)).toPublicTransportRoute())

        // a length keeps its whole kilometres and rounds the rest to a step
        assertEquals(listOf(7L, 10L, 150L, 2350L, 1000L), listOf(7.4, 15.0, 160.0, 2347.6, 999.0).map(::roundDistance))
    }

    // ---- helpers ------------------------------------------------------------------------------

    private val TELEGRAPH = 55.7578 to 37.6123
    private val LIBRARY = 55.7531 to 37.6113
    private val COFFEE_HOUSE = 55.7579 to 37.6121
    private val TVERSKAYA = 55.764 to 37.606
    private val PUSHKINSKAYA = 55.7652 to 37.6059
    private val KIEVSKY = 55.7432 to 37.5665

    /** The great-circle length of the straight legs through the points, in millimetres (as the map SDK's stand-in routes). */
    private fun lengthMm(vararg points: Pair<Double, Double>): Long = points.asList().zipWithNext().sumOf { (a, b) ->
        val dLat = Math.toRadians(b.first - a.first)
        val dLon = Math.toRadians(b.second - a.second)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(a.first)) * Math.cos(Math.toRadians(b.first)) * Math.sin(dLon / 2).let { it * it }
        Math.round((6_371_008.8 * (2 * Math.asin(Math.min(1.0, Math.sqrt(h))))).toFloat().toDouble() * 1000.0)
    }

    /** The time the stand-in takes for a length at a speed. */
    private fun travelMs(millimeters: Long, speedKmh: Double): Long = Math.round(millimeters / 1000.0 / (speedKmh / 3_600.0))

    /** A route's time as the routes show it: whole minutes, hours above an hour. */
    private fun durationText(millis: Long): String {
        val minutes = Math.round(millis / 1000 / 60.0).toInt()
        return when {
            minutes < 60 -> "$minutes мин"
            minutes % 60 == 0 -> "${minutes / 60} ч"
            else -> "${minutes / 60} ч ${minutes % 60} мин"
        }
    }

    /** A route's length as the details show it: under a kilometre in metres, else kilometres with one rounded decimal. */
    private fun distanceText(vararg points: Pair<Double, Double>): String {
        val meters = roundDistance(lengthMm(*points) / 1000.0)
        return if (meters < 1000) "$meters м" else java.math.BigDecimal((meters / 1000.0).toString()).setScale(1, java.math.RoundingMode.HALF_UP).toDouble()
            .let { if (it % 1.0 == 0.0) "${it.toInt()} км" else String.format("%.1f км", it) }
    }

    private fun textOf(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /**
     * A new user signed in, notifications and location allowed, the device at the Central
     * Telegraph in Moscow, on the map tab once it shows the region.
     */
    private fun openMap(phone: String): Pair<FragmentActivity, AppTestSupport.Session> {
        val (controller, session) = AppTestSupport.startSignedIn(server, phone) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 55.7578
                longitude = 37.6123
                accuracy = 10f
                time = System.currentTimeMillis()
            })
        }
        val activity = controller.get()
        AppTestSupport.waitUntil("the bottom navigation") { activity.findViewById<View>(R.id.home_map_screen) != null }
        activity.findViewById<View>(R.id.home_map_screen).performClick()
        AppTestSupport.waitUntil("the region at the user's position") {
            activity.findViewById<View>(MapR.id.main_map_region)?.isShown == true && activity.viewsWithText("Москва").isNotEmpty()
        }
        return activity to session
    }

    /** Opens the search with the button (or finds it open), types the text and taps the result with the title. */
    private fun search(activity: FragmentActivity, button: Int?, text: String, title: String) {
        if (button != null) activity.findViewById<View>(button).performClick()
        AppTestSupport.waitUntil("the search") { activity.findViewById<EditText>(MapR.id.map_search_text)?.isShown == true }
        activity.findViewById<EditText>(MapR.id.map_search_text).setText(text)
        AppTestSupport.waitUntil("$title found") { settle(100); searchRows(activity).any { titleOf(it) == title } }
        searchRows(activity).first { titleOf(it) == title }.performClick()
    }

    private fun searchRows(activity: Activity): List<View> = rows(activity, MapR.id.map_search_recycler).filter { it.findViewById<View>(MapR.id.map_object_title) != null }

    private fun titleOf(row: View): String = row.findViewById<TextView>(MapR.id.map_object_title).text.toString()

    /** The list's row that shows the text; the list scrolled on, as a finger does, while the row lies below its shown part. */
    private fun rowWith(activity: Activity, list: Int, text: String): View? =
        rows(activity, list).firstOrNull { it.hasText(text) } ?: run { activity.findViewById<RecyclerView>(list)?.scrollBy(0, 50); null }

    private fun rows(activity: Activity, list: Int): List<View> =
        activity.findViewById<RecyclerView>(list)?.takeIf { it.isShown }?.let { recycler ->
            (0 until recycler.childCount).map { recycler.getChildAt(it) }
        }.orEmpty()

    /** Waits until the route points listed are the expected ones; else fails showing those listed. */
    private fun waitForPoints(activity: Activity, what: String, expected: List<String>) {
        runCatching { AppTestSupport.waitUntil(what) { pointNames(activity) == expected } }
        assertEquals(what, expected, pointNames(activity))
    }

    /** The names of the route points listed, in their order. */
    private fun pointNames(activity: Activity, list: Int = MapR.id.routing_route_points_recycler): List<String> =
        rows(activity, list).sortedBy { it.top }
            .map { it.findViewById<TextView>(MapR.id.map_route_point_name).text.toString() }

    private fun tapPoint(activity: Activity, name: String, list: Int = MapR.id.routing_route_points_recycler) =
        rows(activity, list).first { it.findViewById<TextView>(MapR.id.map_route_point_name).text.toString() == name }
            .findViewById<View>(MapR.id.map_route_point_name).performClick()

    /** The button "Построить маршрут" (its inner button, which takes the taps and the enabled state). */
    private fun deleteIcon(activity: Activity, name: String): View =
        rows(activity, MapR.id.routing_route_points_recycler).first { it.findViewById<TextView>(MapR.id.map_route_point_name).text.toString() == name }
            .findViewById(MapR.id.map_route_point_delete_icon)

    private fun View.hasText(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

    /**
     * Drags the row at the position by its handle onto the row at the other position, as a finger
     * does: down on the handle, moves in steps of a few pixels, up.
     */
    private fun drag(activity: Activity, list: Int, from: Int, to: Int) {
        val recycler = activity.findViewById<RecyclerView>(list)
        val rows = rows(activity, list).sortedBy { it.top }
        val handle = rows[from].findViewById<View>(MapR.id.map_route_point_drag_icon)
        val x = rows[from].left + handle.left + handle.width / 2f
        val startY = rows[from].top + handle.top + handle.height / 2f
        // a quarter of a row past the other row's edge, where the drag takes its place (not past
        // the list's edge, where the list would scroll on as long as the finger stays)
        val endY = startY + (rows[to].top - rows[from].top) + Integer.signum(to - from) * rows[from].height / 4f
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0).also {
            recycler.dispatchTouchEvent(it)
            it.recycle()
            settle(100)
        }
        touch(MotionEvent.ACTION_DOWN, startY)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, startY + (endY - startY) * step / 10)
        touch(MotionEvent.ACTION_UP, endY)
    }

    private fun createButton(activity: Activity): View = activity.findViewById<ViewGroup>(MapR.id.routing_create_route_button).getChildAt(0)
}
