/*
 * Stand-in backend: the map (FavoritesService, RecentSearchesService,
 * FilteringTransportOnlineService) and the two outside services behind their own Retrofit
 * instances: the places catalogue (MapService, under catalog/) and the taxi prices
 * (YandexTaxiService, under taxi/). Favourites and recent searches are kept per account as sent.
 * The catalogue answers from the seed's places and routes in the catalogue's own shapes ("meta"
 * with a code, "result" with typed items, routes with their directions and stop geometry as WKT),
 * searching by words, by distance to a point or by id (a route's platform too). A taxi price is
 * computed from the distance between the two points.
 */
package ru.renremex.gorodpay.stubs.backend

import java.util.Locale
import kotlin.math.roundToLong

private const val RECENT_SEARCHES_KEPT = 20
private const val NEAR_CITY_METERS = 60_000.0
private const val NEAR_PLACE_METERS = 1_500.0

internal fun Router.mapRoutes() {

    // ---- favourites -------------------------------------------------------------------------

    get("mobile/TransportOnlineUserData/GetFavoritePlace") { call -> call.user().favorites.toList() }

    post("mobile/TransportOnlineUserData/AddFavoritePlace") { call ->
        val account = call.user()
        val favorite = favoriteOf(call.jobj(), call.store.uuid())
        if (account.favorites.any { it["objectId"] == favorite["objectId"] && it["favoritePlaceType"] == favorite["favoritePlaceType"] }) {
            throw business("EntityAlreadyExistsException", "Место уже в избранном")
        }
        demoteHomeOrWork(account, favorite)
        account.favorites.add(0, favorite)
        favorite
    }

    put("mobile/TransportOnlineUserData/UpdateFavoritePlace") { call ->
        val account = call.user()
        val body = call.jobj()
        val index = account.favorites.indexOfFirst { it["id"] == body.str("id") }
        if (index < 0) throw notFound("favorite")
        val favorite = favoriteOf(body, body.str("id").orEmpty())
        demoteHomeOrWork(account, favorite)
        account.favorites[index] = favorite
        favorite
    }

    delete("mobile/TransportOnlineUserData/DeleteFavoritePlace") { call ->
        val account = call.user()
        if (!account.favorites.removeIf { it["id"] == call.q("id") }) throw notFound("favorite")
        Unit
    }

    // ---- recent searches --------------------------------------------------------------------

    get("mobile/TransportOnlineUserData/GetRecentSearches") { call -> call.user().recentSearches.toList() }

    put("mobile/TransportOnlineUserData/UpdateRecentSearches") { call ->
        val account = call.user()
        val body = call.jobj()
        val objectId = body.str("objectId") ?: throw ApiError(400, obj("error" to "objectId"))
        account.recentSearches.removeIf { it["objectId"] == objectId }
        account.recentSearches.add(
            0,
            linkedMapOf(
                "objectId" to objectId,
                "placeName" to (body.str("placeName") ?: ""),
                "placeType" to canonical(body.str("placeType")),
                "description" to body.str("description"),
                "lon" to body.double("lon"),
                "lat" to body.double("lat"),
                "fromName" to body.str("fromName"),
                "toName" to body.str("toName"),
                "stationColor" to body.str("stationColor"),
                "transportType" to body.str("transportType"),
                "createdUtc" to Times.utc(call.store.now())
            )
        )
        while (account.recentSearches.size > RECENT_SEARCHES_KEPT) account.recentSearches.removeAt(account.recentSearches.lastIndex)
        Unit
    }

    delete("mobile/TransportOnlineUserData/DeleteRecentSearches") { call ->
        call.user().recentSearches.clear()
        Unit
    }

    // ---- transport online by route ----------------------------------------------------------

    post("transportOnline/Coordinates/GetCoordinatesByRoutes") { call ->
        val routes = call.jobj().objs("routes")
        val ids = routes.mapNotNull { it.str("id") }.toSet()
        val names = routes.mapNotNull { it.str("name") }.toSet()
        call.server.transit.feed { it.route.str("id") in ids || (ids.isEmpty() && it.route.str("name") in names) }
    }

    // ---- places catalogue -------------------------------------------------------------------

    get("catalog/3.0/suggests") { call ->
        val seed = call.seed
        val words = normalize(call.q("q").orEmpty()).split(' ').filter { it.isNotEmpty() }
        val types = call.qAll("type").toSet()
        val region = call.q("region_id")
        val near = call.q("location")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            ?.let { (lon, lat) -> lat to lon }
        val candidates = (seed.places + seed.routes).filter { item ->
            typeMatches(item, types) && (region == null || item.str("region_id") == region) && textMatches(item, words)
        }
        val sorted = if (near != null && call.qBool("search_nerby") != false) {
            candidates.sortedBy { item -> pointOf(item)?.let { Transit.meters(near, it) } ?: Double.MAX_VALUE }
        } else {
            candidates.sortedWith(compareBy({ !normalize(it.str("name").orEmpty()).startsWith(words.firstOrNull().orEmpty()) }, { it.str("name") }))
        }
        catalogReply(call, sorted.take(call.qInt("page_size") ?: 15))
    }

    get("catalog/3.0/items/byid") { call ->
        val ids = call.qAll("id").toSet()
        catalogReply(call, (call.seed.places + call.seed.routes).filter { it.str("id") in ids } + platforms(call, ids))
    }

    get("catalog/3.0/items/geocode") { call ->
        val lat = call.q("lat")?.toDoubleOrNull() ?: throw ApiError(400, obj("meta" to obj("code" to 400)))
        val lon = call.q("lon")?.toDoubleOrNull() ?: throw ApiError(400, obj("meta" to obj("code" to 400)))
        val types = call.qAll("type").toSet()
        // Reverse geocoding here keeps only the seed's own places whose point is within a fixed
        // radius, nearest first: 60 km for an adm_div and 1.5 km for anything else. It does not
        // look up what actually lies at the point the way the real places catalogue does, so a
        // point far from every seed place gets the 404 reply.
        val found = call.seed.places.filter { typeMatches(it, types) }
            .mapNotNull { item -> pointOf(item)?.let { item to Transit.meters(lat to lon, it) } }
            .filter { (item, distance) -> distance <= if (item.str("type") == "adm_div") NEAR_CITY_METERS else NEAR_PLACE_METERS }
            .sortedBy { it.second }
            .map { it.first }
        catalogReply(call, found.take(call.qInt("page_size") ?: 1))
    }

    get("catalog/2.0/region/list") { call ->
        regionReply(call.seed.regions.filter { region -> call.q("country_code_filter")?.let { region.str("country_code") == it } ?: true })
    }

    get("catalog/2.0/region/search") { call ->
        val words = normalize(call.q("q").orEmpty()).split(' ').filter { it.isNotEmpty() }
        regionReply(call.seed.regions.filter { region -> words.all { normalize(region.str("name").orEmpty()).contains(it) } }
            .take(call.qInt("page_size") ?: 10))
    }

    // ---- taxi prices ------------------------------------------------------------------------

    get("taxi/taxi_info") { call ->
        val points = call.q("rll").orEmpty().split('~').mapNotNull { pair ->
            val v = pair.split(',').mapNotNull { it.trim().toDoubleOrNull() }
            if (v.size == 2) v[1] to v[0] else null
        }
        if (points.isEmpty()) throw ApiError(400, obj("error" to obj("text" to "rll")))
        val taxiClass = call.q("class") ?: "econom"
        val factor = when (taxiClass) {
            "business" -> 1.8
            "comfortplus" -> 1.4
            else -> 1.0
        }
        // Distance is the straight-line length between consecutive points times ROAD_FACTOR, and
        // time assumes a steady CITY_SPEED_MPS. The price is then a fixed formula scaled by the
        // class factor, never below the minimum. The real taxi service prices a trip from its own
        // road route and tariffs. For example, 10 km straight gives 13000 m and 1566 s, so econom
        // costs 99 + 13×12 + 26.1×6 = 411.6, which rounds to 412.
        val meters = points.zipWithNext().sumOf { (a, b) -> Transit.meters(a, b) } * ROAD_FACTOR
        val seconds = (meters / CITY_SPEED_MPS).roundToLong()
        val minimum = (MIN_TAXI_PRICE * factor).roundToLong().toDouble()
        val price = if (points.size < 2) null else maxOf(minimum, ((MIN_TAXI_PRICE + meters / 1000 * PER_KM + seconds / 60.0 * PER_MINUTE) * factor).roundToLong().toDouble())
        obj(
            "currency" to "RUB",
            "distance" to meters.roundToLong(),
            "time" to seconds,
            "options" to listOf(
                obj(
                    "class_name" to taxiClass,
                    "class_text" to taxiClass.replaceFirstChar { it.titlecase(Locale.ROOT) },
                    "min_price" to minimum,
                    "price" to price,
                    "price_text" to price?.let { "~${it.roundToLong()} ₽" },
                    "waiting_time" to WAITING_SECONDS
                )
            )
        )
    }
}

private const val ROAD_FACTOR = 1.3
private const val CITY_SPEED_MPS = 8.3
private const val MIN_TAXI_PRICE = 99.0
private const val PER_KM = 12.0
private const val PER_MINUTE = 6.0
private const val WAITING_SECONDS = 240

/** A favourite as stored and answered: the request's fields, with the type names made canonical. */
private fun favoriteOf(body: J, id: String): MutableMap<String, Any?> = linkedMapOf(
    "comment" to (body.str("comment") ?: ""),
    "customName" to body.str("customName"),
    "id" to id,
    "objectId" to (body.str("objectId") ?: throw ApiError(400, obj("error" to "objectId"))),
    "objectType" to canonical(body.str("objectType")),
    "lat" to body.double("lat"),
    "lon" to body.double("lon"),
    "favoritePlaceType" to canonical(body.str("favoritePlaceType") ?: "Common"),
    "transportType" to body.str("transportType"),
    "fromName" to body.str("fromName"),
    "toName" to body.str("toName"),
    "stationColor" to body.str("stationColor"),
    "description" to body.str("description")
)

/** There is one Home and one Work: a new one turns the old one into an ordinary favourite. */
private fun demoteHomeOrWork(account: Account, favorite: Map<String, Any?>) {
    val type = favorite["favoritePlaceType"]
    if (type != "Home" && type != "Work") return
    account.favorites.filter { it["favoritePlaceType"] == type && it["id"] != favorite["id"] }
        .forEach { it["favoritePlaceType"] = "Common" }
}

/** The server's enum names, as an ASP.NET binder reads them: case-insensitively. */
private fun canonical(value: String?): String? {
    val names = listOf("Place", "Station", "SubwayStation", "SubwayStationEntrance", "Route", "Common", "Home", "Work")
    return names.firstOrNull { it.equals(value, ignoreCase = true) } ?: value
}

private fun normalize(text: String): String = text.lowercase(Locale("ru")).replace('ё', 'е').replace(Regex("[^\\p{L}\\p{N} ]"), " ").trim()

/** The catalogue's type key of an item: "adm_div.city", "station.metro", "street", ... */
private fun typeKey(item: J): String {
    val type = item.str("type").orEmpty()
    val subtype = item.str("subtype")
    return when {
        type == "adm_div" && subtype != null -> "adm_div.$subtype"
        type == "station" && subtype == "metro" -> "station.metro"
        else -> type
    }
}

private fun typeMatches(item: J, types: Set<String>): Boolean {
    if (types.isEmpty()) return true
    val key = typeKey(item)
    return key in types || item.str("type") in types
}

private fun textMatches(item: J, words: List<String>): Boolean {
    if (words.isEmpty()) return false
    val text = normalize(listOfNotNull(item.str("name"), item.str("full_name"), item.str("address_name"), item.str("purpose_name"), item.str("from_name"), item.str("to_name")).joinToString(" "))
    return words.all { text.contains(it) }
}

private fun pointOf(item: J): Pair<Double, Double>? = item.obj("point")?.let { p ->
    p.double("lat")?.let { lat -> p.double("lon")?.let { lon -> lat to lon } }
}

private fun catalogReply(call: Call, items: List<J>): Map<String, Any?> =
    if (items.isEmpty()) {
        obj("meta" to obj("api_version" to "3.0", "code" to 404, "error" to obj("type" to "itemNotFound", "message" to "Results not found")))
    } else {
        obj("meta" to obj("api_version" to "3.0", "code" to 200), "result" to obj("items" to items.map { expand(call, it) }, "total" to items.size))
    }

private fun regionReply(regions: List<J>): Map<String, Any?> =
    if (regions.isEmpty()) {
        obj("meta" to obj("code" to 404))
    } else {
        obj("meta" to obj("code" to 200), "result" to obj("total" to regions.size, "items" to regions.map { region ->
            val point = obj("lat" to region.double("lat"), "lon" to region.double("lon"))
            obj("id" to region.str("id"), "name" to region.str("name"), "type" to region.str("type"), "country_code" to region.str("country_code"), "default_pos" to point, "point" to point)
        }))
    }

/** A seed item in the catalogue's full shape: stations carry their route objects, routes their directions. */
private fun expand(call: Call, item: J): Map<String, Any?> {
    val raw = LinkedHashMap<String, Any?>()
    listOf("id", "type", "subtype", "name", "full_name", "purpose_name", "subtype_name", "address_name", "region_id", "comment", "color", "from_name", "to_name")
        .forEach { key -> item.str(key)?.let { raw[key] = it } }
    item.any("point")?.let { raw["point"] = it }
    item.any("schedule")?.let { raw["schedule"] = it }
    item.any("links")?.let { raw["links"] = it }
    when (item.str("type")) {
        "route" -> raw["directions"] = directions(call, item)
        "station", "station_entrance", "station_platform" -> raw["routes"] = item.strs("routes").mapNotNull { call.seed.route(it) }.map { route ->
            expand(call, route)
        }
    }
    if (item.str("type") == "station_entrance" && raw["color"] == null) raw["color"] = "#000000"
    return raw
}

/**
 * The routes' platforms asked for by the ids their directions give them ("<route>-<stop>-<direction>"):
 * each is its stop as a station_platform of the catalogue.
 */
private fun platforms(call: Call, ids: Set<String>): List<J> = call.seed.routes
    .flatMap { route -> route.strs("platforms").flatMap { stopId -> listOf("forward", "backward").map { "${route.str("id")}-$stopId-$it" to stopId } } }
    .filter { (id, _) -> id in ids }
    .mapNotNull { (id, stopId) ->
        val stop = call.seed.place(stopId) ?: return@mapNotNull null
        J(
            linkedMapOf(
                "id" to id, "type" to "station_platform", "subtype" to stop.str("subtype"), "name" to stop.str("name"),
                "region_id" to stop.str("region_id"), "point" to stop.any("point"), "color" to stop.str("color"),
                "routes" to stop.any("routes"), "links" to stop.any("links"), "schedule" to stop.any("schedule")
            ).filterValues { it != null }
        )
    }

private fun directions(call: Call, route: J): List<Map<String, Any?>> {
    val stops = route.strs("platforms").mapNotNull { call.seed.place(it) }
    val transit = call.server.transit
    // both directions list their platforms in the route's own order (the app reverses a backward
    // one itself); the backward line runs from the last stop
    return listOf("forward", "backward").map { type ->
        val line = transit.path(route).let { if (type == "forward") it else it.reversed() }
        val middle = line.getOrNull(line.size / 2)
        obj(
            "type" to type,
            "platforms" to stops.mapNotNull { stop ->
                val point = pointOf(stop) ?: return@mapNotNull null
                val wkt = Transit.point(point.first, point.second)
                obj(
                    "id" to "${route.str("id")}-${stop.str("id")}-$type",
                    "station_id" to stop.str("id"),
                    "name" to stop.str("name"),
                    "geometry" to obj("selection" to wkt, "centroid" to wkt)
                )
            },
            "geometry" to obj(
                "selection" to Transit.lineString(line),
                "centroid" to middle?.let { Transit.point(it.first, it.second) }
            )
        )
    }
}
