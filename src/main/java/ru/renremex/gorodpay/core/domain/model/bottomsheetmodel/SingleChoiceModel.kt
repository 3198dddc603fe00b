/*
 * A selectable option with a display title, a key and a selected flag, made Parcelable by hand so
 * it can travel in a Bundle. createFromParcel reads the fields in the order writeToParcel wrote
 * them.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable

data class SingleChoiceModel(
    val title: String,
    val key: String,
    val selected: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SingleChoiceModel> {
        override fun createFromParcel(parcel: Parcel): SingleChoiceModel {
            return SingleChoiceModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SingleChoiceModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(key)
        parcel.writeInt(if (selected) 1 else 0)
    }
}
