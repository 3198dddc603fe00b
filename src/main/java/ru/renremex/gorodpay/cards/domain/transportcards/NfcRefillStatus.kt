/*
 * Carries a card's refill state (current and available tariffs, an optional description, a reserve
 * amount and two optional invoices) across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must agree exactly on field order: each tariff list as a count followed
 * by that many parcelables, then description and reserveAmount, then each invoice behind a 0/1
 * presence flag. Tariffs go through writeParcelable, so each element's concrete class is recorded
 * and resolved again on read with this class's loader.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

data class NfcRefillStatus(
    val currentTariffs: List<Tariff>,
    val availableTariffs: List<Tariff>,
    val description: String?,
    val reserveAmount: Amount?,
    val reservedInvoice: ReservedInvoice?,
    val unwritedInvoice: UnwritedInvoice?
):Parcelable{
    override fun describeContents(): Int  = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeInt(currentTariffs.size)
            currentTariffs.forEach {
                writeParcelable(it, flags)
            }
            writeInt(availableTariffs.size)
            availableTariffs.forEach {
                writeParcelable(it, flags)
            }
            writeString(description)
            writeParcelable(reserveAmount, flags)
            // A 0 marks a missing invoice; a 1 is followed by the invoice's own fields with no
            // class header, so the reader must call ReservedInvoice.CREATOR itself rather than
            // readParcelable.
            if (reservedInvoice == null) writeInt(0) else {
                writeInt(1)
                reservedInvoice.writeToParcel(out, flags)
            }
            if (unwritedInvoice == null) writeInt(0) else {
                writeInt(1)
                unwritedInvoice.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NfcRefillStatus> = object : Parcelable.Creator<NfcRefillStatus> {
            // Tariff entries are added as read, without rejecting nulls
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel : Parcel): NfcRefillStatus {
                // This loader lets readParcelable locate the concrete Tariff implementations and
                // Amount named in the parcel.
                val loader = NfcRefillStatus::class.java.classLoader
                // Example: two current tariffs were written as the int 2 followed by two
                // parcelables, so this loop reads exactly two; an empty list was written as 0 and
                // the loop reads nothing.
                val currentTariffsSize = parcel.readInt()
                val currentTariffs = ArrayList<Tariff?>(currentTariffsSize)
                for (i in 0 until currentTariffsSize) {
                    currentTariffs.add(parcel.readParcelable(loader))
                }
                val availableTariffsSize = parcel.readInt()
                val availableTariffs = ArrayList<Tariff?>(availableTariffsSize)
                for (i in 0 until availableTariffsSize) {
                    availableTariffs.add(parcel.readParcelable(loader))
                }
                // Kotlin evaluates named arguments in the order they are written, so these reads
                // consume description, reserveAmount and the two flagged invoices in the same
                // sequence writeToParcel produced them.
                with(parcel) {
                    return NfcRefillStatus(
                        currentTariffs = currentTariffs as List<Tariff>,
                        availableTariffs = availableTariffs as List<Tariff>,
                        description = readString(),
                        reserveAmount = readParcelable(loader),
                        reservedInvoice = if (readInt() == 0) null else parcelableCreator<ReservedInvoice>().createFromParcel(this),
                        unwritedInvoice = if (readInt() == 0) null else UnwritedInvoice.CREATOR.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size : Int): Array<NfcRefillStatus?> = arrayOfNulls(size)
        }
    }
}
