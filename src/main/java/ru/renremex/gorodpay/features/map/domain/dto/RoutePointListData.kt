/*
 * Holds one row of the editable route list: a UUID identity, an optional route point and a row
 * type. The parcel holds the id as a Serializable, then a 0/1 presence flag, then the RoutePoint
 * if the flag is non-zero, then the type name.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class RoutePointListData(
    val id: UUID,
    val routeData: RoutePoint? = null,
    val type: RoutePointListType
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any mismatch would misalign
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID,
        parcel.readInt()
            .let { num ->
                when (num) {
                    // A zero flag means no RoutePoint follows, so the type is read next.
                    0 -> null
                    else -> RoutePoint.CREATOR.createFromParcel(parcel)
                }
            },
        RoutePointListType.CREATOR.createFromParcel(parcel)
    )

    companion object CREATOR : Parcelable.Creator<RoutePointListData> {
        override fun createFromParcel(parcel: Parcel): RoutePointListData {
            return RoutePointListData(parcel)
        }

        override fun newArray(size: Int): Array<RoutePointListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        // Writing 1 before the point, or 0 alone, tells the reader whether a RoutePoint follows.
        routeData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
