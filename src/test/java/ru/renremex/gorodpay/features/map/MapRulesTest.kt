/*
 * Map rules the map screens rest on: how route durations and distances read on the routing
 * screens, how a map search answer becomes map objects (its result codes, and the item types kept
 * or dropped), how a backward direction lists its platforms, how a place handed to its details
 * screen comes back from a parcel, how favourites go to the server and come back, a metro entrance
 * or platform without routes, and how far each step of a walk or a drive reads.
 */
package ru.renremex.gorodpay.features.map

import android.content.Context
import android.os.Parcel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.dgis.sdk.routing.CarInstructionCrossroad
import ru.dgis.sdk.routing.CarInstructionCrossroadDirection
import ru.dgis.sdk.routing.CarInstructionFinish
import ru.dgis.sdk.routing.CarInstructionStart
import ru.dgis.sdk.routing.ExtraInstructionInfo
import ru.dgis.sdk.routing.GeoPointRouteAttribute
import ru.dgis.sdk.routing.MillisecondsRouteAttribute
import ru.dgis.sdk.routing.PedestrianInstructionCrossroad
import ru.dgis.sdk.routing.PedestrianInstructionCrossroadManeuver
import ru.dgis.sdk.routing.PedestrianInstructionCrossroadManeuverDirection
import ru.dgis.sdk.routing.PedestrianInstructionFinish
import ru.dgis.sdk.routing.PedestrianInstructionStart
import ru.dgis.sdk.routing.Route as SdkRoute
import ru.dgis.sdk.routing.RouteAttribute
import ru.dgis.sdk.routing.RouteDistance
import ru.dgis.sdk.routing.RouteEntry
import ru.dgis.sdk.routing.RouteInstruction
import ru.dgis.sdk.routing.RoutePoint
import ru.dgis.sdk.routing.RouteTraffic
import ru.dgis.sdk.routing.TrafficRoute
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.error.ServerUnavailableException
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.features.map.data.main.createPolymorphicFactoryForMapObject
import ru.renremex.gorodpay.features.map.data.main.dto.DirectionResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.MapResponse
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain
import ru.renremex.gorodpay.features.map.data.main.dto.toDomain
import ru.renremex.gorodpay.features.map.data.favorites.dto.FavoriteObjectResponse
import ru.renremex.gorodpay.features.map.data.favorites.dto.toDomain as favoritesToDomain
import ru.renremex.gorodpay.features.map.data.favorites.dto.toFavoriteObjectRequest
import ru.renremex.gorodpay.features.map.data.favorites.dto.toRequest
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObject
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectId
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteObjectType
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.DaySchedule
import ru.renremex.gorodpay.features.map.domain.dto.DirectionType
import ru.renremex.gorodpay.features.map.domain.dto.Schedule
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MetroStation
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.toCarRoute
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.toPedestrianRoute
import ru.renremex.gorodpay.features.map.presentation.view.markers.getPicturedObjects
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDistanceString
import ru.renremex.gorodpay.features.map.presentation.view.utils.getRouteDurationString

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class MapRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // the app's Moshi setup for map answers: the map-object factory first, reflection for the rest
    private val moshi = Moshi.Builder()
        .add(createPolymorphicFactoryForMapObject())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * Wraps raw item JSON in a minimal search answer with the given meta code. The items text is
     * pasted between the brackets, so an empty string yields an empty list and several items must
     * be comma-separated. The !! fails the test if parsing gives null.
     */
    private fun mapResponse(code: Int, items: String) =
        moshi.adapter(MapResponse::class.java)
            .fromJson("""{"meta":{"code":$code},"result":{"items":[$items]}}""")!!

    @Test
    fun durationIsRoundedToWholeMinutesAndSplitIntoHours() {
        // Turns whole seconds into a Duration and reads the text in the "ru" resources that the
        // class-level @Config selects, so the assertions compare Russian units.
        fun text(seconds: Long) = getRouteDurationString(Duration.ofSeconds(seconds)).getString(context)

        // 90 s is 1.5 minutes and reads as 2, so the minutes are rounded, not cut off.
        assertEquals("2 мин", text(90))
        // 3690 s is 61.5 minutes, which rounds to 62 and splits into 1 hour and 2 minutes.
        assertEquals("1 ч 2 мин", text(3690))
        // no leftover minutes: only the hours are shown
        assertEquals("2 ч", text(7200))
    }

    @Test
    fun distanceSwitchesToKilometersAt1000MetersWithOneRoundedDecimal() {
        fun text(meters: Long) = getRouteDistanceString(meters).getString(context)

        // 999 m is still below the switch point, so it stays in whole meters.
        assertEquals("999 м", text(999))
        // 1250 m is 1.25 km and reads as 1,3. There is one decimal, the half rounds up, and the
        // Russian decimal comma is used.
        assertEquals("1,3 км", text(1250))
        // a zero decimal is dropped
        assertEquals("2 км", text(2040))
        // isShowFullName swaps the short unit for the full word, here in the Russian plural form
        // that goes with 5.
        assertEquals("5 метров", getRouteDistanceString(5, isShowFullName = true).getString(context))
    }

    @Test
    fun searchAnswerKeepsKnownItemsAndDropsRoadsAndUnknownTypes() {
        // Of the three items, road is dropped, and some_new_type, which the polymorphic factory
        // does not know, is dropped rather than failing the whole parse.
        val objects = mapResponse(
            200,
            """{"type":"road"},{"type":"some_new_type"},{"type":"coordinates","lat":55.75,"lon":37.61}"""
        ).toDomain(userPoint = null, throwIfNotFound = true)

        // The coordinates item becomes a Place with MapObjectId.UNKNOWN, its lat and lon as the
        // point, and a null user point because none was passed.
        assertEquals(listOf(Place(MapObjectId.UNKNOWN, Point(55.75, 37.61), null)), objects)
    }

    @Test
    fun notFoundAnswerBecomesThePlaceUnderTheUserOrAnError() {
        val user = Point(55.0, 37.0)

        // A 404 with a user point becomes a single Place at that point, with the same point also
        // set as its user point.
        assertEquals(
            listOf(Place(MapObjectId.UNKNOWN, user, user)),
            mapResponse(404, "").toDomain(userPoint = user, throwIfNotFound = true)
        )
        // With no user point to fall back on, a 404 with throwIfNotFound set throws
        // NotFoundException.
        assertThrows(NotFoundException::class.java) {
            mapResponse(404, "").toDomain(userPoint = null, throwIfNotFound = true)
        }
        // a caller that tolerates 404 gets the items as sent
        assertEquals(emptyList<Place>(), mapResponse(404, "").toDomain(userPoint = user, throwIfNotFound = false))
        // A 503 throws ServerUnavailableException even though the answer holds a valid item and
        // 404 is tolerated here.
        assertThrows(ServerUnavailableException::class.java) {
            mapResponse(503, """{"type":"coordinates","lat":1.0,"lon":2.0}""").toDomain(user, false)
        }
    }

    @Test
    fun backwardDirectionListsPlatformsFromTheEndWithLatitudeTakenFromWktY() {
        // WKT points are written as POINT(x y), so the longitude comes first. Each platform's
        // selection and centroid hold the same point.
        val json = """{"type":"backward","platforms":[
            {"id":"a","station_id":"s1","name":"Первая","geometry":{"selection":"POINT(37.6 55.7)","centroid":"POINT(37.6 55.7)"}},
            {"id":"b","station_id":"s2","name":"Вторая","geometry":{"selection":"POINT(37.5 55.8)","centroid":"POINT(37.5 55.8)"}}
        ]}"""

        // Parses with the same Moshi setup as the search answers, then maps the result to the
        // domain direction.
        val direction = moshi.adapter(DirectionResponse::class.java).fromJson(json)!!.toDomain()

        assertEquals(DirectionType.BACKWARD, direction.type)
        // The backward type reverses the platforms as sent: a, b come back as b, a.
        assertEquals(listOf("b", "a"), direction.platforms.map { it.id.value })
        // After the reversal the first platform is b. Its POINT(37.5 55.8) gives latitude 55.8
        // from y and longitude 37.5 from x.
        assertEquals(Point(55.8, 37.5), direction.platforms.first().point)
    }

    @Test
    fun placeComesBackFromParcelWithItsOptionalParts() {
        // The place mixes present and absent optional parts: a null user point and address, a
        // Monday with hours, a Sunday mapped to null, and taxi info with an amount and two
        // coordinate strings.
        val place = Place(
            id = MapObjectId("70000001"),
            point = Point(55.75, 37.61),
            userPoint = null,
            name = "Кафе",
            address = null,
            caption = "Ресторан",
            schedule = Schedule(
                mapOf(
                    DayOfWeek.MONDAY to DaySchedule(LocalTime.of(9, 0), LocalTime.of(21, 0)),
                    DayOfWeek.SUNDAY to null
                )
            ),
            taxiInfo = TaxiInfo(Amount(BigDecimal("350")), "37.61", "55.75")
        )

        val parcel = Parcel.obtain()
        place.writeToParcel(parcel, 0)
        // Rewinds the read position to the start; without this, createFromParcel would begin
        // reading after the written data.
        parcel.setDataPosition(0)

        // Whole-object equality, so every field must be restored, including the null Sunday entry
        // and the null address.
        assertEquals(place, Place.CREATOR.createFromParcel(parcel))
        // Returns the parcel to Android's pool once it has been read.
        parcel.recycle()
    }

    @Test
    fun favouritesGoOutUnderTheServersNamesAndComeBackOfKnownKindsOnly() {
        // added: a place made work carries its point and address, a route its ends and transport
        val work = Place(MapObjectId("p1"), Point(55.75, 37.61), null, name = "Кафе", address = "Тверская, 7")
            .toFavoriteObjectRequest(FavoriteType.WORK)
        // WORK goes out as "Work" and the object kind as "Place". The id, name, address and
        // latitude are copied, and the request's own id is null.
        assertEquals(listOf("Work", "Place", "p1", "Кафе", "Тверская, 7", 55.75, null), listOf(work.favoritePlaceType, work.objectType, work.objectId, work.name, work.addressDescription, work.lat, work.id))
        // No favourite type is passed for the route here.
        val route = Route(MapObjectId("r1"), "м1", TransportType.BUS, "А", "Б", emptyList(), null).toFavoriteObjectRequest()
        // Without a type the route goes out as "Common", its transport as "Bus", and its from and
        // to names unchanged. It carries no latitude.
        assertEquals(listOf("Common", "Route", "Bus", "А", "Б", null), listOf(route.favoritePlaceType, route.objectType, route.transportType, route.fromName, route.toName, route.lat))
        // renamed: the favourite goes back with its id and custom name, its kinds as the server names them
        val renamed = FavoriteObject(FavoriteObjectId("f1"), MapObjectId("m1"), FavoriteObjectType.METRO_STATION, FavoriteType.HOME, "Охотный Ряд", "Дом", null, null, null, null, null, null).toRequest()
        // METRO_STATION goes out as "SubwayStation" and HOME as "Home", with the favourite's id
        // and custom name.
        assertEquals(listOf("f1", "Дом", "SubwayStation", "Home"), listOf(renamed.id, renamed.customName, renamed.objectType, renamed.favoritePlaceType))
        // the answer: an unknown object kind is dropped, an unknown favourite kind kept as unknown
        fun answer(objectType: String, type: String) = FavoriteObjectResponse("Кафе", null, "f-$objectType", "p1", objectType, 55.75, null, type, null, null, null, null, null)
        // The two answers differ only in objectType and type. The id is built from objectType, so
        // the two entries stay distinct.
        val back = listOf(answer("Bus", "Common"), answer("Place", "Other")).favoritesToDomain()
        // A single pair is left, and it comes from the Place answer.
        assertEquals(listOf(FavoriteObjectType.PLACE to FavoriteType.UNKNOWN), back.map { it.objectType to it.favoriteType })
        assertEquals(null, back.single().point)
    }

    @Test
    fun metroEntranceAndPlatformWithoutRoutesAreKeptWithAnEmptyLine() {
        // Both items have an empty routes list. The entrance also sends a color, the platform does
        // not.
        val objects = mapResponse(
            200,
            """{"type":"station_entrance","id":"e1","name":"Охотный Ряд","subtype":"metro","point":{"lat":55.757,"lon":37.614},"routes":[],"color":"#E42313"},
            {"type":"station_platform","id":"p1","name":"Лубянка","subtype":"metro","point":{"lat":55.759,"lon":37.627},"routes":[]}"""
        ).toDomain(userPoint = null, throwIfNotFound = true)

        // Each item becomes a MetroStation under its own id with an empty lineId. The cast fails
        // the test if either one maps to another type.
        assertEquals(listOf("e1" to "", "p1" to ""), objects.map { (it as MetroStation).id.value to it.lineId })
    }

    /**
     * The route helper takes meters and multiplies by 1000 for RouteDistance, matching the 400 m
     * end written as 400_000.
     */
    @Test
    fun aStepWithoutAnActionLeavesItsSpanToTheStepShownBeforeIt() {
        // steps at 0, 100, 250 and 400 m; the one at 100 m has no action the app shows
        fun route(vararg steps: Pair<Long, Any>) = TrafficRoute(
            SdkRoute(
                GeoPointRouteAttribute(emptyList(), RouteDistance(400_000)),
                RouteAttribute(steps.map { (meters, info) -> RouteEntry(RoutePoint(RouteDistance(meters * 1000)), RouteInstruction(ExtraInstructionInfo(info), "")) }),
                RouteAttribute(emptyList())
            ),
            RouteTraffic(MillisecondsRouteAttribute(emptyList(), RouteDistance(400_000)))
        )
        // A crossroad whose only maneuver is a right turn.
        val right = PedestrianInstructionCrossroad(listOf(PedestrianInstructionCrossroadManeuver(PedestrianInstructionCrossroadManeuverDirection.RIGHT)))
        // The step at 100 m carries a plain object, which neither mapping turns into an action.
        val walk = route(0L to PedestrianInstructionStart(), 100L to Any(), 250L to right, 400L to PedestrianInstructionFinish())
        // Four steps give three spans. The 100 m step is folded into the start span, which runs
        // 250 m to the turn; then 400 − 250 = 150 m to the finish; the finish itself spans 0.
        assertEquals(listOf(250L, 150L, 0L), walk.toPedestrianRoute().intervals.map { it.distanceMeters })
        val drive = route(0L to CarInstructionStart(), 100L to Any(), 250L to CarInstructionCrossroad(CarInstructionCrossroadDirection.RIGHT), 400L to CarInstructionFinish())
        // The car mapping gives the same spans, so both mappings fold a step without an action the
        // same way.
        assertEquals(listOf(250L, 150L, 0L), drive.toCarRoute().intervals.map { it.distanceMeters })
    }

    @Test
    fun metroRouteAnsweredWithoutDirectionsDrawsNothingOnTheMap() {
        // the answer leaves out the directions: the route comes with none and nothing to draw
        val route = mapResponse(200, """{"type":"route","id":"rt-m9","name":"9","subtype":"metro"}""")
            .toDomain(userPoint = null, throwIfNotFound = true).single() as Route

        // getPicturedObjects returns an empty set for a route parsed from only its type, id, name
        // and subtype.
        assertEquals(emptySet<Any>(), route.getPicturedObjects())
    }
}
