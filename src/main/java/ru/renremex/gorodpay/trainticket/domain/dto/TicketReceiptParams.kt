/*
 * Bundles an invoice id, an order id and one of two positions for passing through an Android
 * Parcel. writeToParcel and the parcel constructor use the same field order, and the position
 * travels as its enum name.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TicketReceiptParams(
    val id: InvoiceId,
    val orderId: OrderId,
    val position: Position,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcelableCreator<InvoiceId>().createFromParcel(parcel),
        orderId = parcelableCreator<OrderId>().createFromParcel(parcel),
        position = parcel.readString()!!.let { Position.valueOf(it) },
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        orderId.writeToParcel(parcel, flags)
        parcel.writeString(position.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketReceiptParams> = object : Parcelable.Creator<TicketReceiptParams> {
            override fun createFromParcel(parcel: Parcel) = TicketReceiptParams(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TicketReceiptParams>(size)
        }
    }

    enum class Position {
        First, Second
    }
}
