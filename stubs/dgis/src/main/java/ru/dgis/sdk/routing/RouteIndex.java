/*
 * Stand-in for the map SDK: which route a route map object belongs to.
 */
package ru.dgis.sdk.routing;

public final class RouteIndex {
    private final long value;

    public RouteIndex(long value) {
        this.value = value;
    }
}
