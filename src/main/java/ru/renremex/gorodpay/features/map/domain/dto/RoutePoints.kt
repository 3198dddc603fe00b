/*
 * Holds a route's optional start and end and its ordered intermediate stops. The parcel holds a
 * start flag and point, then the intermediate count followed by each point, then an end flag and
 * point. The constructor must read in exactly the order writeToParcel writes, since the parcel
 * carries no field tags.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class RoutePoints(
    val startPoint: RoutePoint?,
    val intermediatePoints: List<RoutePoint> = emptyList(),
    val endPoint: RoutePoint?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { num ->
            when (num) {
                0 -> null
                else -> RoutePoint.CREATOR.createFromParcel(parcel)
            }
        },
        (0 until parcel.readInt()).map {
            RoutePoint.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { num ->
            when (num) {
                0 -> null
                else -> RoutePoint.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the two ends are nullable, so only they carry a 1/0 presence flag.
        startPoint?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(intermediatePoints.size)
        intermediatePoints.forEach {
            it.writeToParcel(parcel, flags)
        }

        endPoint?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoutePoints> {
        override fun createFromParcel(parcel: Parcel): RoutePoints {
            return RoutePoints(parcel)
        }

        override fun newArray(size: Int): Array<RoutePoints?> {
            return arrayOfNulls(size)
        }
    }
}
