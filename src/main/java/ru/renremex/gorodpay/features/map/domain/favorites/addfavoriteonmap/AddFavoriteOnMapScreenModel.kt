/*
 * Wraps a FavoriteType so it can travel between Android components as a Parcelable, for example as
 * the initial model the add-favorite store factory injects. Writing passes the whole job to
 * FavoriteType, and CREATOR reads it back from the same parcel position, so writing and reading
 * stay symmetric.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType
import kotlinx.parcelize.parcelableCreator

class AddFavoriteOnMapScreenModel(val favoriteType: FavoriteType): Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or
     * [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing of its own, so the parcel holds only FavoriteType's data, which is all
        // createFromParcel reads back.
        favoriteType.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<AddFavoriteOnMapScreenModel> {
        override fun createFromParcel(source: Parcel): AddFavoriteOnMapScreenModel {
            // Must read fields in the same order writeToParcel wrote them; any new field needs
            // matching positions in both.
            return AddFavoriteOnMapScreenModel(favoriteType = parcelableCreator<FavoriteType>().createFromParcel(source))
        }

        override fun newArray(size: Int): Array<AddFavoriteOnMapScreenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddFavoriteOnMapScreenModel> = Creator()
    }
}
