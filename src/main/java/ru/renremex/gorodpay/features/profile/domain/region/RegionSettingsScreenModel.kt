/*
 * Carries three Boolean flags that describe how the screen was entered and implements Parcelable
 * by hand, writing each flag as an int in a fixed order.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import android.os.Parcel
import android.os.Parcelable

data class RegionSettingsScreenModel(
    val isPartOfAuthFlow: Boolean,
    val isFromRegistration: Boolean,
    val isUpdateSettings: Boolean,
): Parcelable {
    /**
     * createFromParcel reads in exactly this order, so reordering either side would silently swap
     * flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPartOfAuthFlow) 1 else 0)
        parcel.writeInt(if (isFromRegistration) 1 else 0)
        parcel.writeInt(if (isUpdateSettings) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android requires for
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<RegionSettingsScreenModel> {
        /**
         * Any nonzero int reads back as true, matching the 1/0 encoding.
         */
        override fun createFromParcel(parcel: Parcel) = RegionSettingsScreenModel(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RegionSettingsScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
