/*
 * Makes an unposted invoice Parcelable so it can pass between Android components. Writing and
 * reading keep one fixed order: the id string, then the Amount parcelable, then the writable flag
 * as an int.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * Неоприходованный ПД
 * @param invoiceId Номер ПД
 * @param sum сумма к записи
 * @param isWritable возможна запись на карту
 */
data class UnwritedInvoice(
    val invoiceId: String,
    val sum: Amount,
    val isWritable: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceId)
        parcel.writeParcelable(sum, flags)
        // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isWritable) 1 else 0)
    }
    
    companion object CREATOR : Parcelable.Creator<UnwritedInvoice> {
        /**
         * invoiceId and sum must be present, so the !! throws if either reads back as null; Amount
         * is loaded with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel) = UnwritedInvoice(
            invoiceId = parcel.readString()!!,
            sum = parcel.readParcelable<Amount>(UnwritedInvoice::class.java.classLoader)!!,
            isWritable = parcel.readInt() != 0
        )
        
        override fun newArray(size: Int) = arrayOfNulls<UnwritedInvoice>(size)
    }
}
