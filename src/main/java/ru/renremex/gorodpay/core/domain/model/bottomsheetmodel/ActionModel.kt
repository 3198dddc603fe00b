/*
 * Parcelable action entry for bottom sheets: a key, string and drawable resource ids, and optional
 * color resources for the title and icon tint. ActionBottomSheetModel writes it inline without a
 * class header, so writeToParcel and createFromParcel must consume the same sequence of values.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ActionModel(
    val key: String,
    @StringRes val titleTextRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val titleColorRes: Int? = null,
    @ColorRes val iconTintColorRes: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(titleTextRes)
        parcel.writeInt(iconRes)
        // Each nullable Int becomes a presence flag, 0 for null or 1 followed by the value. For
        // example, null writes [0] and 5 writes [1, 5].
        if (titleColorRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleColorRes)
        }
        if (iconTintColorRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconTintColorRes)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionModel> {
        override fun createFromParcel(parcel: Parcel): ActionModel = ActionModel(
            key = parcel.readString()!!,
            titleTextRes = parcel.readInt(),
            iconRes = parcel.readInt(),
            titleColorRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            iconTintColorRes = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ActionModel?> = arrayOfNulls(size)
    }
}
