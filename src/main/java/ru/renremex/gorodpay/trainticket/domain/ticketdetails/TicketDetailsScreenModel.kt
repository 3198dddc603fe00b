/*
 * Wraps screen parameters in a Parcelable so they can travel through a parcel, writing only the
 * wrapped object. On read, the creator rebuilds the model from that single entry.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams

data class TicketDetailsScreenModel(
    private val _params: Parcelable
) : Parcelable {

    /**
     * The cast runs at construction, so any other Parcelable type throws ClassCastException right
     * away.
     */
    val params = _params as TicketDetailsParams

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(_params, flags)
    }

    class Creator : Parcelable.Creator<TicketDetailsScreenModel> {
        /**
         * Reads back the one value writeToParcel wrote, using this class's loader; a null read
         * throws.
         */
        override fun createFromParcel(source: Parcel): TicketDetailsScreenModel =
            TicketDetailsScreenModel(source.readParcelable<Parcelable>(TicketDetailsScreenModel::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<TicketDetailsScreenModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDetailsScreenModel> = Creator()
    }
}
