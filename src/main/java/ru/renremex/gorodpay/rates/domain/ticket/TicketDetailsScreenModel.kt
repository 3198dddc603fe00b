/*
 * Carries the card, ticket and prepay id/date pairs that seed the ticket details store, written by
 * hand as a Parcelable so it can travel through a Parcel.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo

data class TicketDetailsScreenModel(
    val bankCard: ShortBankCard,
    val ticket: PrepayTicketForPurchaseInfo,
    val ticketsPrepayIdsAndDates: List<Pair<String, Date?>>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order is card, ticket, list size, then each pair as a Serializable;
     * createFromParcel must read in exactly this order, so two pairs produce an int 2 followed by
     * two serialized pairs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(bankCard, flags)
            writeParcelable(ticket, flags)
            writeInt(ticketsPrepayIdsAndDates.size)
            ticketsPrepayIdsAndDates.forEach { writeSerializable(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketDetailsScreenModel> {

        override fun createFromParcel(parcel: Parcel): TicketDetailsScreenModel {
            val bankCard = parcel.readParcelable<ShortBankCard>(this::class.java.classLoader)!!
            val ticket =
                parcel.readParcelable<PrepayTicketForPurchaseInfo>(this::class.java.classLoader)!!
            // The size written first sets how many pairs are read back; an empty list writes 0 and
            // reads nothing.
            val size = parcel.readInt()
            val ticketsPrepayIdsAndDates = ArrayList<Pair<String, Date?>>(size).apply {
                repeat(size) {
                    add(parcel.readSerializable() as Pair<String, Date?>)
                }
            }
            return TicketDetailsScreenModel(bankCard, ticket, ticketsPrepayIdsAndDates)
        }

        override fun newArray(size: Int): Array<TicketDetailsScreenModel?> = arrayOfNulls(size)
    }
}
