/*
 * Holds a map camera's target point and zoom level and parcels them by hand. writeToParcel writes
 * the point's two doubles and then the zoom float, and CREATOR reads them back in that same order,
 * so the two must always change together.
 */
package ru.renremex.gorodpay.features.map.domain.dto.qeometry

import android.os.Parcel
import android.os.Parcelable

import kotlin.Triple

data class CameraPosition(
    val point: Point,
    val zoom: Float
) : Parcelable {

    companion object {

        /**
         * Default camera at latitude and longitude zero with zoom zero.
         */
        val EMPTY = CameraPosition(point = Point(latitude = 0.0, longitude = 0.0), zoom = 0f)

        fun build(lat: Double, lon: Double, zoom: Float): CameraPosition {
            return CameraPosition(point = Point(latitude = lat, longitude = lon), zoom = zoom)
        }

        /**
         * The triple is read as latitude, longitude and zoom, in that order.
         */
        fun build(position: Triple<Double, Double, Float>) =
            build(position.first, position.second, position.third)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraPosition> {
            override fun createFromParcel(parcel: Parcel) = CameraPosition(
                point = Point.CREATOR.createFromParcel(parcel),
                zoom = parcel.readFloat()
            )

            override fun newArray(size: Int): Array<CameraPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        point.writeToParcel(dest, flags)
        dest.writeFloat(zoom)
    }
}
