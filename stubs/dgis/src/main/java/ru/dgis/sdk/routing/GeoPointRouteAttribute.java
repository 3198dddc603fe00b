/*
 * Stand-in for the map SDK: a route's line, the vertices in route order, and its whole length.
 */
package ru.dgis.sdk.routing;

import java.util.List;

import ru.dgis.sdk.coordinates.GeoPoint;

public final class GeoPointRouteAttribute extends RouteAttribute<RouteEntry<GeoPoint>> {
    private final RouteDistance length;

    public GeoPointRouteAttribute(List<RouteEntry<GeoPoint>> entries, RouteDistance length) {
        super(entries);
        this.length = length;
    }

    public RouteDistance getLength() {
        return length;
    }
}
