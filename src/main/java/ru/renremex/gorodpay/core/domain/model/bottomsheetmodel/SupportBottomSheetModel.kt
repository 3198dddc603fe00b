/*
 * Wraps a single Int title for a support bottom sheet as a hand-written Parcelable whose parcel
 * holds just that Int.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable

data class SupportBottomSheetModel(
    val title: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SupportBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): SupportBottomSheetModel {
            return SupportBottomSheetModel(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SupportBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this one Int back, so any new field must be written and read at
        // the same position in both methods.
        parcel.writeInt(title)
    }
}
