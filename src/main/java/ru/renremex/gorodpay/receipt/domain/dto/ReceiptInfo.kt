/*
 * Holds the details of one fare payment receipt and lets it travel between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and the nested Creator reads them
 * back in that same order. Dates go through Java serialization, amounts go through their own
 * Parcelable code, and enums are stored by constant name. Nullable enums are preceded by an int
 * flag.
 */
package ru.renremex.gorodpay.receipt.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.renremex.gorodpay.cards.data.common.dto.CardType
import ru.renremex.gorodpay.core.domain.model.receiptmodel.TaxSystemFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * All fields are vals, so an instance never changes after construction, and the parcel snapshot
 * matches the object exactly.
 */
data class ReceiptInfo(
    val carrierNameWithMunicipality: String?,
    val inn: String?,
    val terminal: String?,
    val ticketSerial: String?,
    val ticketNumber: String?,
    val maskedCard: String?,
    val ticketTypeName: String?,
    val payDate: Date?,
    val count: Int,
    val cost: Amount,
    val payAmount: Amount,
    val ePayAmount: Amount,
    val costTotal: Amount,
    val fnsSiteLink: String?,
    val ofd: String?,
    val ofdSiteLink: String?,
    val rnKkt: String?,
    val zhKkt: String?,
    val batch: String?,
    val bill: String?,
    val registerDate: Date?,
    val taxSystemType: TaxSystemFlowType,
    val taxSystemName: String?,
    val fn: String?,
    val fp: String?,
    val fd: String?,
    val transportType: TransportFlowType?,
    val transportTypeName: String?,
    val route: String?,
    val tripDate: Date?,
    val cardType: CardType?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format: each write must have a matching read at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(carrierNameWithMunicipality)
            writeString(inn)
            writeString(terminal)
            writeString(ticketSerial)
            writeString(ticketNumber)
            writeString(maskedCard)
            writeString(ticketTypeName)
            // Each Date is written as a Serializable, so a null date comes back as null on the
            // reading side.
            writeSerializable(payDate)
            writeInt(count)
            // The four amounts are written as nested Parcelables, and the reader asserts them
            // non-null with !!.
            writeParcelable(cost, flags)
            writeParcelable(payAmount, flags)
            writeParcelable(ePayAmount, flags)
            writeParcelable(costTotal, flags)
            writeString(fnsSiteLink)
            writeString(ofd)
            writeString(ofdSiteLink)
            writeString(rnKkt)
            writeString(zhKkt)
            writeString(batch)
            writeString(bill)
            writeSerializable(registerDate)
            // The enum is written by its constant name and restored with valueOf, so a name that
            // no longer exists makes reading throw IllegalArgumentException.
            writeString(taxSystemType.name)
            writeString(taxSystemName)
            writeString(fn)
            writeString(fp)
            writeString(fd)
            // A 0 flag is written for null and nothing else follows. A 1 flag is followed by the
            // constant name. For example, a null transportType writes only 0, so the reader sees 0
            // and goes straight on to transportTypeName without reading a name.
            if (transportType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(transportType.name)
            }
            writeString(transportTypeName)
            writeString(route)
            writeSerializable(tripDate)
            // cardType uses the same 0/1 flag scheme as transportType, and it is the last value in
            // the parcel.
            if (cardType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(cardType.name)
            }
        }
    }

    /**
     * Named arguments do not set the read order; the order of the lines does. Moving one read
     * shifts every value after it into the wrong field.
     */
    class Creator : Parcelable.Creator<ReceiptInfo> {
        override fun createFromParcel(source: Parcel): ReceiptInfo {
            return ReceiptInfo(
                carrierNameWithMunicipality = source.readString(),
                inn = source.readString(),
                terminal = source.readString(),
                ticketSerial = source.readString(),
                ticketNumber = source.readString(),
                maskedCard = source.readString(),
                ticketTypeName = source.readString(),
                payDate = source.readSerializable() as Date?,
                count = source.readInt(),
                cost = source.readParcelable(ReceiptInfo::class.java.classLoader)!!,
                payAmount = source.readParcelable(ReceiptInfo::class.java.classLoader)!!,
                ePayAmount = source.readParcelable(ReceiptInfo::class.java.classLoader)!!,
                costTotal = source.readParcelable(ReceiptInfo::class.java.classLoader)!!,
                fnsSiteLink = source.readString(),
                ofd = source.readString(),
                ofdSiteLink = source.readString(),
                rnKkt = source.readString(),
                zhKkt = source.readString(),
                batch = source.readString(),
                bill = source.readString(),
                registerDate = source.readSerializable() as Date?,
                taxSystemType = TaxSystemFlowType.valueOf(source.readString()!!),
                taxSystemName = source.readString(),
                fn = source.readString(),
                fp = source.readString(),
                fd = source.readString(),
                transportType = if (source.readInt() == 0) null else TransportFlowType.valueOf(source.readString()!!),
                transportTypeName = source.readString(),
                route = source.readString(),
                tripDate = source.readSerializable() as Date?,
                cardType = if (source.readInt() == 0) null else CardType.valueOf(source.readString()!!)
            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReceiptInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptInfo> = Creator()
    }
}
