/*
 * Carries the outcome of a card action back to the calling screen as a Parcelable. It holds the
 * action key and, for a rename, the new card name.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import android.os.Parcel
import android.os.Parcelable

/**
 * Параметры результата, передаваемого в клиентские экраны
 */
data class CardActionResultModel(
    val key: String,
    val newName: String?,
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. key must be non-null, or the !!
     * throws. newName may stay null, as it does for a delete.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(newName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardActionResultModel> {
        override fun createFromParcel(parcel: Parcel): CardActionResultModel {
            return CardActionResultModel(parcel)
        }

        override fun newArray(size: Int): Array<CardActionResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
