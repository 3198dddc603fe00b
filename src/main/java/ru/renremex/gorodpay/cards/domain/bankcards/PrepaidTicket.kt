/*
 * Holds a prepaid ticket's trip counts, sums, dates, accounting type and status, and passes it
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order. Nullable Int and enum fields are sent as a 1/0
 * presence flag, followed by the value only when the flag is 1.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

data class PrepaidTicket(
    val prepaidTicketId: Long,
    val tripCount: Int?,
    val tripTotal: Int?,
    val sumSpent: Amount?,
    val sumTotal: Amount?,
    val expiredDate: Date?,
    val activationDate: Date?,
    val accountingType: AccountingTicketType?,
    val status: ProductStatus,
    val prepaidTicketName: String?
): Parcelable{
    /**
     * Reads values in exactly the order writeToParcel wrote them. A flag of 0 yields null and
     * skips reading a value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readParcelable(PrepaidTicket::class.java.classLoader),
        parcel.readParcelable(PrepaidTicket::class.java.classLoader),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt().let { if (it == 0) null else AccountingTicketType.valueOf(parcel.readString()!!) },
        parcel.readParcelable(PrepaidTicket::class.java.classLoader)!!,
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(prepaidTicketId)
        // Example: tripCount 5 writes 1 then 5, while null writes only 0, so the reader must not
        // read a second Int.
        dest.writeInt(tripCount?.let { 1 } ?: 0)
        tripCount?.let { dest.writeInt(it) }

        dest.writeInt(tripTotal?.let { 1 } ?: 0)
        tripTotal?.let { dest.writeInt(tripTotal) }
        dest.writeParcelable(sumSpent, flags)
        dest.writeParcelable(sumTotal, flags)

        dest.writeSerializable(expiredDate)
        dest.writeSerializable(activationDate)

        // The enum is sent by its name and restored with valueOf, which throws if the name has no
        // matching constant.
        dest.writeInt(accountingType?.let { 1 } ?: 0)
        accountingType?.let { dest.writeString(accountingType.name) }

        dest.writeParcelable(status,flags)

        dest.writeString(prepaidTicketName)
    }

    class Creator : Parcelable.Creator<PrepaidTicket> {
        override fun createFromParcel(parcel: Parcel): PrepaidTicket {
            return PrepaidTicket(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidTicket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidTicket> = Creator()
    }
}
