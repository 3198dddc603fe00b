/*
 * Stand-in for the map SDK: a bounding box given by its south-west and north-east corners. A box
 * whose west longitude is east of its east longitude crosses the 180th meridian.
 */
package ru.dgis.sdk.coordinates

data class GeoRect(
    val southWestPoint: GeoPoint,
    val northEastPoint: GeoPoint
) {

    /**
     * Edges count as inside.
     */
    fun contains(point: GeoPoint): Boolean {
        val latitude = point.latitude.value
        val longitude = point.longitude.value
        val south = southWestPoint.latitude.value
        val north = northEastPoint.latitude.value
        val west = southWestPoint.longitude.value
        val east = northEastPoint.longitude.value
        if (latitude < south || latitude > north) return false
        return if (west <= east) {
            longitude in west..east
        } else {
            longitude >= west || longitude <= east
        }
    }
}
