/*
 * Carries the region id used to open the favorites screen, and writes it to a parcel by hand as a
 * single string.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import android.os.Parcel
import android.os.Parcelable

class FavoritesScreenModel(
    val regionId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel must read fields in the same order they are written here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(regionId)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<FavoritesScreenModel> {

        /**
         * The !! throws if the parcel holds null, but writeToParcel always writes the non-null
         * regionId.
         */
        override fun createFromParcel(parcel: Parcel) = FavoritesScreenModel(
            regionId = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<FavoritesScreenModel>(size)
    }

}
