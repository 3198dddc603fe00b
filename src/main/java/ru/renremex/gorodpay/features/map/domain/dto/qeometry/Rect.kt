/*
 * Map bounding box given by its north-east and south-west corners, convertible to a 2GIS GeoRect
 * and parcelled as the north-east point then the south-west point.
 */
package ru.renremex.gorodpay.features.map.domain.dto.qeometry

import android.os.Parcel
import android.os.Parcelable

import ru.dgis.sdk.coordinates.GeoRect

data class Rect(
    val northEastPoint: Point,
    val southWestPoint: Point
) : Parcelable {

    /**
     * Each corner is converted to a 2GIS GeoPoint and passed under its matching parameter name.
     */
    fun toDGisGeoRect() = GeoRect(
        southWestPoint = this.southWestPoint.toDGisGeoPoint(),
        northEastPoint = this.northEastPoint.toDGisGeoPoint()
    )

    /**
     * Builds a fresh GeoRect on every call and lets the SDK decide whether the point lies inside.
     */
    fun contains(point: Point) = toDGisGeoRect().contains(point.toDGisGeoPoint())

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Rect> {
            override fun createFromParcel(`in`: Parcel) = Rect(
                northEastPoint = Point.CREATOR.createFromParcel(`in`),
                southWestPoint = Point.CREATOR.createFromParcel(`in`)
            )

            override fun newArray(size: Int): Array<Rect?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        northEastPoint.writeToParcel(dest, flags)
        southWestPoint.writeToParcel(dest, flags)
    }
}
