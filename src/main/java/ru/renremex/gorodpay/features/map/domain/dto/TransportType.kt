/*
 * App-level public transport categories that 2GIS types are folded into, with COMMON as catch-all.
 */
package ru.renremex.gorodpay.features.map.domain.dto

enum class TransportType {
    BUS,
    TROLLEYBUS,
    TRAM,
    TRAIN,
    METRO,
    WATER_TRANSPORT,
    FUNICULAR,
    CABLE_CAR,
    MONORAIL,
    AERO_EXPRESS,
    MOSCOW_CENTRAL_RING,
    MOSCOW_CENTRAL_DIAMETERS,
    COMMON,
}
