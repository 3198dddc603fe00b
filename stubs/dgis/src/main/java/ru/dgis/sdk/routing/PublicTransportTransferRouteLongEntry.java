/*
 * Stand-in for the map SDK: a public transport leg placed on its route: where it begins, how long
 * it is, and the leg itself.
 */
package ru.dgis.sdk.routing;

public final class PublicTransportTransferRouteLongEntry {
    private final RoutePoint point;
    private final RouteDistance length;
    private final PublicTransportTransfer value;

    public PublicTransportTransferRouteLongEntry(RoutePoint point, RouteDistance length, PublicTransportTransfer value) {
        this.point = point;
        this.length = length;
        this.value = value;
    }

    public RoutePoint getPoint() {
        return point;
    }

    public RouteDistance getLength() {
        return length;
    }

    public PublicTransportTransfer getValue() {
        return value;
    }
}
