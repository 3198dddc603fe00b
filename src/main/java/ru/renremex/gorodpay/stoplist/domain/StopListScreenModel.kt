/*
 * Carries the card id and optional masked number into the stop-list screen. It is written to and
 * read from a Parcel by hand, so both sides must keep the same field order.
 */
package ru.renremex.gorodpay.stoplist.domain

import android.os.Parcel
import android.os.Parcelable

data class StopListScreenModel(
    val cardId: String,
    val maskedNumber: String?
) : Parcelable {
    /**
     * Reads cardId and then maskedNumber, matching writeToParcel; a null cardId in the parcel
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(maskedNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StopListScreenModel> {
        override fun createFromParcel(parcel: Parcel): StopListScreenModel {
            return StopListScreenModel(parcel)
        }

        override fun newArray(size: Int): Array<StopListScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
