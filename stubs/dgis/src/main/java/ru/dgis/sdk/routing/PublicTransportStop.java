/*
 * Stand-in for the map SDK: a stop passed on a ride.
 */
package ru.dgis.sdk.routing;

public final class PublicTransportStop {
    private final String name;

    public PublicTransportStop(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
