/*
 * Pairs a discount program's numeric id with its name and writes them to a Parcel as a long
 * followed by a string.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

data class DiscountProgramModel(val id: Long, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountProgramModel> {
            // The name is read with a non-null assertion, so a parcel that holds a null string
            // here makes the read throw.
            override fun createFromParcel(parcel: Parcel): DiscountProgramModel =
                DiscountProgramModel(
                    id = parcel.readLong(),
                    name = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DiscountProgramModel?> = arrayOfNulls(size)
        }
    }
}
