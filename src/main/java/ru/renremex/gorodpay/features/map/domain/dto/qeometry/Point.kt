/*
 * Latitude and longitude pair that can be shifted across the globe and passed through Android
 * parcels, written and read as latitude then longitude.
 */
package ru.renremex.gorodpay.features.map.domain.dto.qeometry

import android.os.Parcel
import android.os.Parcelable

import ru.dgis.sdk.Meter
import ru.dgis.sdk.coordinates.Bearing
import ru.dgis.sdk.coordinates.move

data class Point(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * Converts to a 2GIS GeoPoint, lets the SDK move it along the given bearing by the given
     * distance in meters, then converts the result back.
     */
    fun move(bearing: Float, distanceMeters: Float): Point {
        return toDGisGeoPoint().move(Bearing(bearing), Meter(distanceMeters)).toPoint()
    }

    companion object {

        val NULL_POINT = Point(0.0, 0.0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Point> {
            override fun createFromParcel(`in`: Parcel) = Point(
                latitude = `in`.readDouble(),
                longitude = `in`.readDouble()
            )

            override fun newArray(size: Int): Array<Point?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }
}
