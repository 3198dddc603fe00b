/*
 * Stand-in for the map SDK: what traffic makes of a route, here its travel times.
 */
package ru.dgis.sdk.routing;

public final class RouteTraffic {
    private final MillisecondsRouteAttribute durations;

    public RouteTraffic(MillisecondsRouteAttribute durations) {
        this.durations = durations;
    }

    public MillisecondsRouteAttribute getDurations() {
        return durations;
    }
}
