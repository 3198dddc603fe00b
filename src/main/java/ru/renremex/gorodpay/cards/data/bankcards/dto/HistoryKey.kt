/*
 * Carries the ride-history filters (card, card type, date range, transport types, product) and
 * writes its Parcelable form by hand. writeToParcel and createFromParcel must handle the fields in
 * the same order, because a Parcel stores no field names.
 */
package ru.renremex.gorodpay.cards.data.bankcards.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.renremex.gorodpay.core.data.api.transport.TransportType

data class HistoryKey(
    val filterCard: String,
    val cardType: String,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val transportTypes: List<TransportType> = listOf(),
    val selectedProduct: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        // Возвращаем 0, так как у нас нет дополнительного описания.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterCard)
        parcel.writeString(cardType)
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
        // The list is stored as a count followed by each enum's name, so the reader knows how many
        // strings to read. Names are parsed back with valueOf, which throws for a name that
        // matches no constant.
        parcel.writeInt(transportTypes.size)
        transportTypes.forEach { transportType ->
            parcel.writeString(transportType.name)
        }
        // Обработка с null для Long?
        if (selectedProduct == null) {
            // A 0/1 marker comes before the Long because a Parcel has no nullable Long. For
            // example, product 5 is written as 1 then 5, and null as a lone 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(selectedProduct)
        }
    }

    companion object CREATOR : Parcelable.Creator<HistoryKey> {
        /**
         * Reads the fields in write order. The !! on both strings holds for parcels made by
         * writeToParcel, since it writes them from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): HistoryKey {
            // Чтение данных из Parcel
            val filterCard = parcel.readString()!!
            val cardType = parcel.readString()!!
            val fromDate = parcel.readSerializable() as Date?
            val toDate = parcel.readSerializable() as Date?
            val transportTypesSize = parcel.readInt()
            val transportTypes = (0 until transportTypesSize).map {
                TransportType.valueOf(parcel.readString()!!)
            }

            // Обработка с null для Long?
            val selectedProduct = if (parcel.readInt() == 0) null else parcel.readLong()

            return HistoryKey(
                filterCard,
                cardType,
                fromDate,
                toDate,
                transportTypes,
                selectedProduct
            )
        }

        override fun newArray(size: Int): Array<HistoryKey?> {
            return arrayOfNulls(size)
        }
    }
}
