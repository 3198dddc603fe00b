/*
 * Carries the outcome of a transport-card top-up: the chosen tariff, the entered sum, the card,
 * whether the data was written to the card, the activation date and the invoice id. The tariff is
 * written with writeParcelable, which includes its class name, while the card is written inline,
 * so the read side uses readParcelable for one and TransportCard.CREATOR for the other.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import ru.renremex.gorodpay.cards.domain.TransportCard

/**
 * Модель результата пополнения транспортной карты
 */
@Keep
data class ReplenishResultModel(
        val tariff: Tariff,
        val enteredSum: Int,
        val transportCard: TransportCard,
        val isWroteOnCard: Boolean = false,
        val activationDate: Date? = null,
        val invoiceId: String? = null

) : Parcelable {
        /**
         * The tariff is resolved with this class's class loader, and the non-null assertion throws
         * if the tariff came back null. The boolean is any non-zero int, and activationDate and
         * invoiceId may be null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable<Tariff>(ReplenishResultModel::class.java.classLoader)!!,
                parcel.readInt(),
                TransportCard.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(tariff, flags)
                parcel.writeInt(enteredSum)
                transportCard.writeToParcel(parcel, flags)
                // Stores the Boolean as 1 or 0, so true is written as 1 and read back as true.
                parcel.writeInt(if (isWroteOnCard) 1 else 0)
                // A null activationDate is written as-is and is read back as null through the
                // nullable cast.
                parcel.writeSerializable(activationDate)
                parcel.writeString(invoiceId)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ReplenishResultModel> {
                override fun createFromParcel(parcel: Parcel): ReplenishResultModel {
                        return ReplenishResultModel(parcel)
                }

                override fun newArray(size: Int): Array<ReplenishResultModel?> {
                        return arrayOfNulls(size)
                }
        }
}
