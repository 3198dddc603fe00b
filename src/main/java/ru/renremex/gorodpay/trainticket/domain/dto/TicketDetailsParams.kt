/*
 * Carries an invoice id and an optional starting pager position through an Android Parcel.
 * writeToParcel and the parcel constructor handle the fields in the same order. The position is
 * stored as a presence flag followed by the enum name.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TicketDetailsParams(
    val id: InvoiceId,
    val pagerInitialPosition: TicketReceiptParams.Position? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcelableCreator<InvoiceId>().createFromParcel(parcel),
        pagerInitialPosition = parcel.readInt().let {
            when (it) {
                0 -> null
                else -> TicketReceiptParams.Position.valueOf(parcel.readString()!!)
            }
        },
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        if (pagerInitialPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(pagerInitialPosition.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDetailsParams> = object : Parcelable.Creator<TicketDetailsParams> {
            override fun createFromParcel(parcel: Parcel) = TicketDetailsParams(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TicketDetailsParams>(size)
        }
    }
}
