/*
 * Maps 2GIS public transport types onto the app's TransportType and tells which types show a type
 * name. isShowTypeName accepts a null receiver and returns false for it, and true only for bus,
 * tram and trolleybus.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import ru.dgis.sdk.routing.PublicTransportType
import ru.renremex.gorodpay.features.map.domain.dto.TransportType.*

fun TransportType?.isShowTypeName(): Boolean =
    this == BUS || this == TRAM || this == TROLLEYBUS

/**
 * Several SDK variants share one category, for example SHUTTLE_BUS becomes BUS and PREMETRO
 * becomes TRAIN; any SDK type not listed falls to COMMON.
 */
fun PublicTransportType.toTransportType(): TransportType =
    when (this) {
        PublicTransportType.BUS -> BUS
        PublicTransportType.SHUTTLE_BUS -> BUS

        PublicTransportType.TROLLEYBUS -> TROLLEYBUS

        PublicTransportType.TRAM -> TRAM
        PublicTransportType.SPEED_TRAM -> TRAM

        PublicTransportType.SUBURBAN_TRAIN -> TRAIN
        PublicTransportType.PREMETRO -> TRAIN

        PublicTransportType.METRO -> METRO
        PublicTransportType.LIGHT_METRO -> METRO

        PublicTransportType.WATERWAY_TRANSPORT -> WATER_TRANSPORT

        PublicTransportType.FUNICULAR_RAILWAY -> FUNICULAR
        PublicTransportType.CABLE_CAR -> CABLE_CAR

        PublicTransportType.MONORAIL -> MONORAIL

        PublicTransportType.AEROEXPRESS -> AERO_EXPRESS

        PublicTransportType.MOSCOW_CENTRAL_RING -> MOSCOW_CENTRAL_RING
        PublicTransportType.MOSCOW_CENTRAL_DIAMETERS -> MOSCOW_CENTRAL_DIAMETERS

        else -> COMMON
    }
