/*
 * Lists the primary-button looks and writes each one to a Parcel as its constant name, so a reader
 * gets the same constant back whatever the declaration order.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable

enum class GpbConfirmPositiveButtonStyle : Parcelable {
    GPB_PRIMARY,
    GPB_SBP;


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GpbConfirmPositiveButtonStyle> {
        override fun createFromParcel(parcel: Parcel): GpbConfirmPositiveButtonStyle {
            // Throws when the string is null or names no current constant, so writer and reader
            // must share the same set of names.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GpbConfirmPositiveButtonStyle?> {
            return arrayOfNulls(size)
        }
    }
}
