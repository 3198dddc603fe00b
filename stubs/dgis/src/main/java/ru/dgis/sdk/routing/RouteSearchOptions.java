/*
 * Stand-in for the map SDK: the kind of route TrafficRouter looks for: by car, on foot or by public
 * transport, whichever options it was made from.
 */
package ru.dgis.sdk.routing;

public final class RouteSearchOptions {
    private final CarRouteSearchOptions car;
    private final PedestrianRouteSearchOptions pedestrian;
    private final PublicTransportRouteSearchOptions publicTransport;

    public RouteSearchOptions(CarRouteSearchOptions car) {
        this(car, null, null);
    }

    public RouteSearchOptions(PedestrianRouteSearchOptions pedestrian) {
        this(null, pedestrian, null);
    }

    public RouteSearchOptions(PublicTransportRouteSearchOptions publicTransport) {
        this(null, null, publicTransport);
    }

    private RouteSearchOptions(
            CarRouteSearchOptions car,
            PedestrianRouteSearchOptions pedestrian,
            PublicTransportRouteSearchOptions publicTransport
    ) {
        this.car = car;
        this.pedestrian = pedestrian;
        this.publicTransport = publicTransport;
    }

    boolean isCar() {
        return car != null;
    }

    boolean isPedestrian() {
        return pedestrian != null;
    }

    boolean isPublicTransport() {
        return publicTransport != null;
    }
}
