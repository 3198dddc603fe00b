/*
 * Stand-in for the map SDK: a point a route must start at, pass through or end at.
 */
package ru.dgis.sdk.routing;

import ru.dgis.sdk.coordinates.GeoPoint;

public final class RouteSearchPoint {
    private final GeoPoint coordinates;

    public RouteSearchPoint(GeoPoint coordinates) {
        this.coordinates = coordinates;
    }

    public GeoPoint getCoordinates() {
        return coordinates;
    }
}
