/*
 * Stand-in for the map SDK: a route found by TrafficRouter together with its travel times.
 */
package ru.dgis.sdk.routing;

public final class TrafficRoute {
    private final Route route;
    private final RouteTraffic traffic;

    public TrafficRoute(Route route, RouteTraffic traffic) {
        this.route = route;
        this.traffic = traffic;
    }

    public Route getRoute() {
        return route;
    }

    public RouteTraffic getTraffic() {
        return traffic;
    }
}
