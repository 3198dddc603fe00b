/*
 * Stand-in for the map SDK: asks TrafficRouter for a route by car, with the default settings.
 */
package ru.dgis.sdk.routing;

public final class CarRouteSearchOptions {

    public CarRouteSearchOptions() {
    }
}
