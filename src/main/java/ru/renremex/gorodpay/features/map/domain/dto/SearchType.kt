/*
 * Three Parcelable search modes that each write their fields to a Parcel by hand, and each CREATOR
 * reads them back in exactly the same order. Default and Place allow a null region id. Route
 * requires one. Place also carries a routing position, which is stored as a nested Parcelable
 * after the region id.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

sealed interface SearchType : Parcelable {

    data class Default(val regionId: String?) : SearchType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(regionId)
        }

        companion object CREATOR : Parcelable.Creator<Default> {

            override fun createFromParcel(parcel: Parcel) = Default(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }
    }

    data class Place(val regionId: String?, val routingPosition: PlaceRoutingPosition = PlaceRoutingPosition.Default) :
        SearchType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(regionId)
            // The routing position must come after the region string because createFromParcel
            // reads the string first. Reordering either side would misread the parcel.
            out.writeParcelable(routingPosition, flags)
        }

        companion object CREATOR : Parcelable.Creator<Place> {

            override fun createFromParcel(parcel: Parcel) = Place(
                parcel.readString(),
                parcel.readParcelable(Place::class.java.classLoader) as PlaceRoutingPosition
            )

            override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
        }

    }

    data class Route(val regionId: String) : SearchType {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(regionId)
        }

        companion object CREATOR : Parcelable.Creator<Route> {

            override fun createFromParcel(parcel: Parcel) = Route(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
        }
    }
}
