/*
 * Holds the card name, top-up cost and tariff name taken from a parsed message and makes them
 * Parcelable so they can be passed between Android components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: name, a presence flag for cost, cost,
 * then benefit.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Объект для хранения спарсенной информации из сообщения
 */
@Keep
data class ParsedMessageInfo(
        /**
         * Наименование карты
         */
        val name: String?,
        /**
         * Стоимость пополнения
         */
        val cost: Float?,
        /**
         * Наименование тарифа
         */
        val benefit: String?
) : Parcelable {
        /**
         * A flag int of 0 means cost was null and no float follows, so the float is read only when
         * the flag is non-zero; for example, 1 followed by 12.5 gives a cost of 12.5.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                // The marker lets the reader tell a null cost from a real value.
                if (cost != null) {
                        parcel.writeInt(1)
                        parcel.writeFloat(cost)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeString(benefit)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ParsedMessageInfo> {
                override fun createFromParcel(parcel: Parcel): ParsedMessageInfo {
                        return ParsedMessageInfo(parcel)
                }

                override fun newArray(size: Int): Array<ParsedMessageInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
