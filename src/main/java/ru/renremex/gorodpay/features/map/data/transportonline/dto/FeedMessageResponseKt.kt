/*
 * Maps parsed feed messages to domain realtime transport events, with one RealtimeTransport per
 * entity in the same order. Missing optional trip extensions fall back to defaults: no id gives a
 * null extId, no route name gives an empty string, and a missing or unknown type gives COMMON.
 * Vehicle flags arrive as strings, and direction arrives as WKT text that is kept only when it
 * parses to a LineString.
 */
package ru.renremex.gorodpay.features.map.data.transportonline.dto

import mil.nga.sf.LineString
import mil.nga.sf.wkt.GeometryReader
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransport
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransportEvent
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

fun FeedMessageResponse.toDomain(): RealtimeTransportEvent {
    return RealtimeTransportEvent(
        timestamp = this.header.timestamp,
        transport = entities.toDomain()
    )
}

/**
 * The match is case-sensitive, so "Bus" or "BUS" maps to COMMON.
 */
private fun toTransportType(transportTypeRaw: String): TransportType {
    return when (transportTypeRaw) {
        "bus" -> TransportType.BUS
        "trolleybus" -> TransportType.TROLLEYBUS
        "tram" -> TransportType.TRAM
        else -> TransportType.COMMON
    }
}

fun List<FeedEntityResponse>.toDomain(): List<RealtimeTransport> {
    return map {
        RealtimeTransport(
            routeId = it.vehicle.trip.extensions?.id?.let { id -> MapObjectId(id) },
            name = it.vehicle.trip.extensions?.routeName.orEmpty(),
            type = it.vehicle.trip.extensions?.type?.let { transportType -> toTransportType(transportType) }
                ?: TransportType.COMMON,
            point = Point(latitude = it.vehicle.position.latitude, longitude = it.vehicle.position.longitude),
            bearing = it.vehicle.position.bearing,
            realtimeRouteId = it.vehicle.trip.routeId,
            timestamp = it.vehicle.timestamp,
            vehicleId = it.vehicle.vehicle.id,
            isLowFloor = it.vehicle.vehicle.extensions.isLowFloor.toBoolean(),
            hasConditioning = it.vehicle.vehicle.extensions.hasConditioning.toBoolean(),
            speed = it.vehicle.position.speed,
            direction = it.vehicle.trip.extensions?.direction.let { direction ->
                if (direction.isNullOrEmpty()) {
                    null
                } else {
                    // A geometry of another kind, such as a POINT, yields a null direction.
                    GeometryReader.readGeometry(direction).let { geometry ->
                        if (geometry is LineString) {
                            geometry
                        } else {
                            null
                        }
                    }
                }
            }
        )
    }
}

/**
 * Only the exact string "True" is true; "true", "TRUE" and null all give false.
 */
private fun String?.toBoolean() : Boolean {
    return when(this) {
        "True" -> true
        else -> false
    }
}
