/*
 * Stand-in for the map SDK: a length along a route, in whole millimeters (see the meters and
 * getMeters extensions).
 */
package ru.dgis.sdk.routing;

public final class RouteDistance {
    private final long millimeters;

    public RouteDistance(long millimeters) {
        this.millimeters = millimeters;
    }

    public long getMillimeters() {
        return millimeters;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RouteDistance && ((RouteDistance) other).millimeters == millimeters;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millimeters);
    }
}
