/*
 * Lists the travel modes a route can be searched for. Each mode is parcelled as its constant name.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

enum class RouteType : Parcelable {
    PUBLIC_TRANSPORT,
    PEDESTRIAN,
    CAR,
    TAXI
    ;

    companion object CREATOR : Parcelable.Creator<RouteType> {
        override fun createFromParcel(parcel: Parcel): RouteType {
            // valueOf looks values up by name, so renaming a constant breaks reading values
            // parcelled under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RouteType?> {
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
