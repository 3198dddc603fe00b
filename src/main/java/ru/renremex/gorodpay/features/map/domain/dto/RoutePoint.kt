/*
 * Pairs a display name, held as a ResourceString, with a Point, and parcels them as name then
 * point. The name goes through writeParcelable, which records its concrete class. That lets the
 * reader rebuild whichever ResourceString implementation was stored, using RoutePoint's class
 * loader.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

data class RoutePoint(
    val name: ResourceString,
    val point: Point,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast requires the ResourceString given here to also implement Parcelable, or writing
        // throws ClassCastException.
        parcel.writeParcelable(name as Parcelable, flags)
        point.writeToParcel(parcel, flags)
    }

    companion object {

        const val CURRENT_LOCATION_NAME = "Мое местоположение"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RoutePoint> {
            override fun createFromParcel(parcel: Parcel) = RoutePoint(
                parcel.readParcelable<Parcelable>(RoutePoint::class.java.classLoader) as ResourceString,
                Point.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<RoutePoint?> = arrayOfNulls(size)
        }
    }

}
