/*
 * Carries what a ticket-details bottom sheet needs: a card id and type, a prepaid ticket id, and a
 * requestCode and requestKey. It is a hand-written Parcelable whose read order mirrors
 * writeToParcel field for field.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable

data class TicketDetailsBottomSheetModel(
    val cardId: String,
    val cardType: String,
    val prepaidTicketId: Long,
    val requestCode: Int,
    val requestKey: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TicketDetailsBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): TicketDetailsBottomSheetModel {
            return TicketDetailsBottomSheetModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TicketDetailsBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(cardType)
        parcel.writeLong(prepaidTicketId)
        parcel.writeInt(requestCode)
        parcel.writeString(requestKey)
    }
}
