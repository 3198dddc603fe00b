/*
 * Describes a text-input bottom sheet: a request code, a data key, a ResourceString title,
 * starting text, length limits, whether a leading space is allowed, an optional restriction
 * pattern and whether the starting text is blocked. It is Parcelable by hand. writeToParcel and
 * createFromParcel walk the nine fields in the same order, so a new field must go in at the same
 * position in both.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class TextInputBottomSheetModel(
    val requestCode: Int,
    val dataKey: String,
    val title: ResourceString,
    val initialText: String,

    val textMaximumLength: Int,
    val textMinimumLength: Int = 0,

    val isSpaceAtStartAllowed: Boolean = true,
    val textRestrictionPattern: String? = null,
    val isInitialTextBlocked: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TextInputBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): TextInputBottomSheetModel {
            return TextInputBottomSheetModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(TextInputBottomSheetModel::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TextInputBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeString(dataKey)
        parcel.writeParcelable(title, flags)
        parcel.writeString(initialText)
        parcel.writeInt(textMaximumLength)
        parcel.writeInt(textMinimumLength)
        parcel.writeInt(if (isSpaceAtStartAllowed) 1 else 0)
        parcel.writeString(textRestrictionPattern)
        parcel.writeInt(if (isInitialTextBlocked) 1 else 0)
    }
}
