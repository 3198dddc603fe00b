/*
 * Stand-in for the map SDK: a found route: its line, the instructions along it and, for public
 * transport, its transfers (walks and rides).
 */
package ru.dgis.sdk.routing;

public final class Route {
    private final GeoPointRouteAttribute geometry;
    private final RouteAttribute<RouteEntry<RouteInstruction>> instructions;
    private final RouteAttribute<PublicTransportTransferRouteLongEntry> publicTransportTransfers;

    public Route(
            GeoPointRouteAttribute geometry,
            RouteAttribute<RouteEntry<RouteInstruction>> instructions,
            RouteAttribute<PublicTransportTransferRouteLongEntry> publicTransportTransfers
    ) {
        this.geometry = geometry;
        this.instructions = instructions;
        this.publicTransportTransfers = publicTransportTransfers;
    }

    public GeoPointRouteAttribute getGeometry() {
        return geometry;
    }

    public RouteAttribute<RouteEntry<RouteInstruction>> getInstructions() {
        return instructions;
    }

    public RouteAttribute<PublicTransportTransferRouteLongEntry> getPublicTransportTransfers() {
        return publicTransportTransfers;
    }
}
