/*
 * Describes a named region with an optional id and a centre point, and makes it parcelable.
 * writeToParcel and CREATOR write and read id, name, then point in the same order. MOSCOW provides
 * a ready-made instance.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

data class Region(
    val id: String?,
    val name: String,
    val point: Point
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id passes through writeString and readString as null, so no presence flag is
        // needed.
        parcel.writeString(id)
        parcel.writeString(name)
        point.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel) =
                Region(
                    id = parcel.readString(),
                    name = parcel.readString()!!,
                    point = Point.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
        }

        /**
         * Created once with the companion and shared, and as a data class it compares by content.
         */
        val MOSCOW = Region("32", "Москва", Point(55.7588, 37.617835))
    }
}
