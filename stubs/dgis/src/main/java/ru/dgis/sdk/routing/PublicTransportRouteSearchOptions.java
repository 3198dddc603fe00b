/*
 * Stand-in for the map SDK: asks TrafficRouter for a route by public transport, with the default settings.
 */
package ru.dgis.sdk.routing;

public final class PublicTransportRouteSearchOptions {

    public PublicTransportRouteSearchOptions() {
    }
}
