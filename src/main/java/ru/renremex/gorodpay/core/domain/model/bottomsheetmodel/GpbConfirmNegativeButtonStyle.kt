/*
 * Lists the secondary-button looks and parcels each one by its constant name rather than its
 * ordinal, so reordering the constants does not change which value is read back.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable

enum class GpbConfirmNegativeButtonStyle : Parcelable {
    GPB_SECONDARY,
    GPB_SECONDARY_LIGHT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GpbConfirmNegativeButtonStyle> {
        override fun createFromParcel(parcel: Parcel): GpbConfirmNegativeButtonStyle {
            // A null or unrecognised name throws here, because both !! and valueOf reject it.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GpbConfirmNegativeButtonStyle?> {
            return arrayOfNulls(size)
        }
    }
}
