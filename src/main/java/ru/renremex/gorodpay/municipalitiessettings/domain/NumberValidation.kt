/*
 * Holds a card-number mask, an optional regex and the isCheckLuna flag, and flattens them into a
 * Parcel so they can pass between Android components. writeToParcel and Creator.createFromParcel
 * must keep the same field order: string, then serializable, then int.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable

data class NumberValidation(
    val cardNumberMask: String,
    val cardNumberRegex: Regex?,
    val isCheckLuna: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumberMask)
        // The regex goes through Java serialization, so a null regex is written as null and comes
        // back as null.
        parcel.writeSerializable(cardNumberRegex)
        // The boolean is stored as the int 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isCheckLuna) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NumberValidation> {
        override fun createFromParcel(parcel: Parcel): NumberValidation {
            return NumberValidation(
                parcel.readString()!!,
                parcel.readSerializable() as Regex?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NumberValidation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberValidation> = Creator()
    }
}
