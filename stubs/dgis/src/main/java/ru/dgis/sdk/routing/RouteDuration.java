/*
 * Stand-in for the map SDK: a travel time along a route.
 */
package ru.dgis.sdk.routing;

public final class RouteDuration {
    private final long inMilliseconds;

    public RouteDuration(long inMilliseconds) {
        this.inMilliseconds = inMilliseconds;
    }

    public long getInMilliseconds() {
        return inMilliseconds;
    }
}
