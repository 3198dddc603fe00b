/*
 * Stand-in for the map SDK: asks TrafficRouter for a route on foot, with the default settings.
 */
package ru.dgis.sdk.routing;

public final class PedestrianRouteSearchOptions {

    public PedestrianRouteSearchOptions() {
    }
}
