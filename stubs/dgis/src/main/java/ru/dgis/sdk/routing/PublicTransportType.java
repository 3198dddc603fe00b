/*
 * Stand-in for the map SDK: the kinds of public transport a route can ride.
 */
package ru.dgis.sdk.routing;

public enum PublicTransportType {
    BUS,
    SHUTTLE_BUS,
    TROLLEYBUS,
    TRAM,
    SPEED_TRAM,
    SUBURBAN_TRAIN,
    PREMETRO,
    METRO,
    LIGHT_METRO,
    WATERWAY_TRANSPORT,
    FUNICULAR_RAILWAY,
    CABLE_CAR,
    MONORAIL,
    AEROEXPRESS,
    MOSCOW_CENTRAL_RING,
    MOSCOW_CENTRAL_DIAMETERS
}
