/*
 * Stand-in for the map SDK: a place on a route, given by how far along the route it lies.
 */
package ru.dgis.sdk.routing;

public final class RoutePoint {
    private final RouteDistance distance;

    public RoutePoint(RouteDistance distance) {
        this.distance = distance;
    }

    public RouteDistance getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoutePoint && ((RoutePoint) other).distance.equals(distance);
    }

    @Override
    public int hashCode() {
        return distance.hashCode();
    }
}
