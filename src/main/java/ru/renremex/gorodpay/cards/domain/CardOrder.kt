/*
 * Pairs a Card with a UUID and moves both through Android parcels, with CREATOR rebuilding the
 * order through the private constructor.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class CardOrder(
    val commonId: UUID,
    val card: Card
) : Parcelable {

    /**
     * Reads the UUID first and the card second, in the same order writeToParcel writes them; the
     * card must be present or the non-null assertion throws.
     */
    private constructor(parcelIn: Parcel) : this(
        commonId = parcelIn.readSerializable() as UUID,
        card = parcelIn.readParcelable(CardOrder::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(commonId)
            writeParcelable(card, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardOrder> = object : Parcelable.Creator<CardOrder> {
            override fun createFromParcel(parcelIn: Parcel): CardOrder {
                return CardOrder(parcelIn)
            }

            override fun newArray(size: Int): Array<CardOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
