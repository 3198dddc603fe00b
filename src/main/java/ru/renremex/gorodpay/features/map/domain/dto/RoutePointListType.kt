/*
 * Marks a route-list row as a real route point or as the placeholder for adding one. Each value is
 * parcelled by its constant name.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

enum class RoutePointListType : Parcelable {
    RoutePoint,
    NewPoint
    ;

    companion object CREATOR : Parcelable.Creator<RoutePointListType> {
        override fun createFromParcel(parcel: Parcel): RoutePointListType {
            // valueOf throws on a name not in this enum, so the parcel must hold a name written by
            // writeToParcel.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoutePointListType?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
