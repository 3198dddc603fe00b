/*
 * Describes one direction as its ordered platforms, a type and an optional geometry, and writes
 * all three into a parcel that createFromParcel reads back in the same order.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable
import mil.nga.sf.Geometry
import kotlinx.parcelize.parcelableCreator

/**
 * Direction
 *
 * @property platforms
 * List of platforms on direction
 * @property type
 * Direction type
 * @property geometry
 * Direction geometry
 */
data class Direction(
    val platforms: List<Platform>,
    val type: DirectionType,
    val geometry: Geometry?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count comes before the platforms so that List(readInt()) on the read side rebuilds
        // exactly that many.
        writeInt(platforms.size)
        platforms.forEach { it.writeToParcel(dest, flags) }
        // Stored by name, so reading relies on DirectionType.valueOf finding that name.
        writeString(type.name)
        writeSerializable(geometry)
    }

    companion object CREATOR : Parcelable.Creator<Direction> {
        override fun createFromParcel(input: Parcel): Direction = input.run {
            Direction(
                List(readInt()) { parcelableCreator<Platform>().createFromParcel(input) },
                DirectionType.valueOf(readString()!!),
                readSerializable() as Geometry?
            )
        }

        override fun newArray(size: Int): Array<Direction?> = arrayOfNulls(size)
    }
}
