/*
 * Pairs a transport card with the name to give it and makes the pair Parcelable. The card's fields
 * are written inline into the same parcel by its own writeToParcel and read back with
 * TransportCard.CREATOR, so the card data comes first and the name follows.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.renremex.gorodpay.cards.domain.TransportCard

/**
 * Модель для переименования карты
 */
@Keep
data class RenameTransportCardModel(
        /**
         * Модель транспортной карты
         */
        val card: TransportCard,
        /**
         * Имя карты
         */
        val cardName: String
) : Parcelable {
        /**
         * Reads the card first because it was written first. cardName is non-null, so a null
         * string here throws.
         */
        constructor(parcel: Parcel) : this(
                TransportCard.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes the card without a class name, so the reader must call
                // TransportCard.CREATOR directly rather than readParcelable.
                card.writeToParcel(parcel, flags)
                parcel.writeString(cardName)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<RenameTransportCardModel> {
                override fun createFromParcel(parcel: Parcel): RenameTransportCardModel {
                        return RenameTransportCardModel(parcel)
                }

                override fun newArray(size: Int): Array<RenameTransportCardModel?> {
                        return arrayOfNulls(size)
                }
        }
}
