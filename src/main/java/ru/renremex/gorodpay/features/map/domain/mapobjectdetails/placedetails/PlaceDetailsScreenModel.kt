/*
 * Carries a place and three flags for the place-details screen through an Android Parcel. The
 * place is written first and each flag follows as an int, and the creator reads them back in that
 * same order.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Place

data class PlaceDetailsScreenModel(
    val place: Place,
    val isFavorite: Boolean,
    val isFromAddFavoriteOnMap: Boolean,
    val isFromChoosePointOnMap: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The place's own fields come first, so Place.CREATOR must consume exactly what this call
        // writes.
        place.writeToParcel(parcel, flags)
        // Each flag is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isFromAddFavoriteOnMap) 1 else 0)
        parcel.writeInt(if (isFromChoosePointOnMap) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlaceDetailsScreenModel> {
        override fun createFromParcel(parcel: Parcel): PlaceDetailsScreenModel {
            // Reads must follow the write order exactly. Swapping two flags here would silently
            // exchange their values.
            return PlaceDetailsScreenModel(
                place = Place.CREATOR.createFromParcel(parcel),
                isFavorite = parcel.readInt() != 0,
                isFromAddFavoriteOnMap = parcel.readInt() != 0,
                isFromChoosePointOnMap = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlaceDetailsScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
