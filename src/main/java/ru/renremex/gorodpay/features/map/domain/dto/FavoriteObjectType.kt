/*
 * Lists the kinds of map object a favorite can point to, with UNKNOWN as the fallback.
 */
package ru.renremex.gorodpay.features.map.domain.dto

enum class FavoriteObjectType {

    UNKNOWN,
    PLACE,
    STATION,
    METRO_STATION,
    ROUTE,
    METRO_STATION_ENTRANCE;

    /**
     * Returns PascalCase labels, not the constant names; metro kinds use Subway wording, e.g.
     * METRO_STATION gives "SubwayStation".
     */
    override fun toString() = when (this) {
        UNKNOWN -> "Unknown"
        PLACE -> "Place"
        STATION -> "Station"
        METRO_STATION -> "SubwayStation"
        ROUTE -> "Route"
        METRO_STATION_ENTRANCE -> "SubwayStationEntrance"
    }
}
