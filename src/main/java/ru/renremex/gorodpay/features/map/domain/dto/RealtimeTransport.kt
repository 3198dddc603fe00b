/*
 * Parcelable snapshot of one vehicle reported in real time, with its route reference, type,
 * position, bearing, speed and an optional direction line. limitedSpeed is computed from speed in
 * the class body and is not written to the parcel, so it is recomputed when the object is rebuilt
 * from a parcel.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import mil.nga.sf.LineString
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

@Parcelize
data class RealtimeTransport constructor(
    val routeId: MapObjectId?,
    val name: String,
    val type: TransportType,
    val point: Point,
    val bearing: Float,
    val realtimeRouteId: String,
    val timestamp: Long,
    val vehicleId: String,
    val speed: Float,
    val direction: LineString?,
    val isLowFloor: Boolean,
    val hasConditioning: Boolean
) : Parcelable {

    // Speed capped at MAX_SPEED
    @IgnoredOnParcel
    val limitedSpeed = Math.min(speed, MAX_SPEED)

    companion object {
        // Ceiling used by limitedSpeed, in the same units as speed: a speed of 15f gives 12f, and
        // 8f stays 8f.
        private const val MAX_SPEED = 12f
    }
}
