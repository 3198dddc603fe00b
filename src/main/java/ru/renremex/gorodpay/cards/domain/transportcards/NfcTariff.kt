/*
 * Describes one refill tariff for an NFC transport card, combining the shared Tariff fields with
 * card-access data (uid, mifare, key, sectorIndex), and moves it through Android Parcels.
 * writeToParcel emits the fields in a fixed order and CREATOR reads them back in exactly that
 * order, so adding or moving a field means changing both together. isWallet is derived from
 * message rather than stored, so it is not parceled and is recomputed on first access after
 * reading.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.datasource.HexString

data class NfcTariff(
    override val transportCardType: TransportCardType,
    override val minSumRefill: Int,
    override val maxSumRefill: Int,
    override val unusedBalance: Int,
    override val message: String?,
    override val tariffId: String?,
    override val ticketId: String?,
    override val startDate: Date?,
    override val endDate: Date?,
    val uid: String,
    val mifare: String,
    val key: HexString,
    val sectorIndex: Int,
    override val parsedMessageInfo: ParsedMessageInfo?,
): Tariff, Parcelable {

    /**
     * True when message contains either of the two given spellings (one with е, one with ё),
     * ignoring case. A null message is treated as empty and gives false. The value is computed
     * once, on first access.
     */
    override val isWallet by lazy { (message?:"").contains("кошелек", true) or (message?:"").contains("кошелёк", true) }


    override fun describeContents(): Int  = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(transportCardType, flags)
            writeInt(minSumRefill)
            writeInt(maxSumRefill)
            writeInt(unusedBalance)
            writeString(message)
            writeString(tariffId)
            writeString(ticketId)
            // Dates are written as Serializable. A null date round-trips as null, which matches
            // the nullable cast on the read side.
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeString(uid)
            writeString(mifare)
            writeParcelable(key, flags)
            writeInt(sectorIndex)
            // Presence flag: 0 means null, and 1 is followed by ParsedMessageInfo's fields with no
            // class header. That is why the reader calls ParsedMessageInfo.CREATOR directly.
            if(parsedMessageInfo == null ) this.writeInt(0) else {
                this.writeInt(1)
                parsedMessageInfo.writeToParcel(this, flags)
            }
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NfcTariff> = object : Parcelable.Creator<NfcTariff> {
            // transportCardType, uid, mifare and key are required. A null read for any of them
            // throws through !!, so the parcel must come from writeToParcel, whose non-null
            // constructor types guarantee these values were present.
            override fun createFromParcel(parcel : Parcel): NfcTariff {
                val loader = NfcTariff::class.java.classLoader
                with(parcel){
                    return NfcTariff(
                        transportCardType = readParcelable<TransportCardType>(loader)!!,
                        minSumRefill = readInt(),
                        maxSumRefill = readInt(),
                        unusedBalance = readInt(),
                        message = readString(),
                        tariffId = readString(),
                        ticketId = readString(),
                        startDate = (readSerializable() as Date?),
                        endDate = (readSerializable() as Date?),
                        uid = readString()!!,
                        mifare = readString()!!,
                        key = readParcelable<HexString>(loader)!!,
                        sectorIndex = readInt(),
                        parsedMessageInfo = if (readInt() == 0) null
                        else ParsedMessageInfo.CREATOR.createFromParcel(this)
                )
                }
            }

            override fun newArray(size : Int): Array<NfcTariff?> = arrayOfNulls(size)
        }
    }

}
