/*
 * Keys a rate by ticketTypeId alone, so equal ids give equal keys. Its Parcel form is that single
 * long.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

data class RateKey(
    val ticketTypeId: Long
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        ticketTypeId = parcel.readLong()
    ) {
    }

    /**
     * The constructor reads back exactly this one long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateKey> {
        override fun createFromParcel(parcel: Parcel): RateKey {
            return RateKey(parcel)
        }

        override fun newArray(size: Int): Array<RateKey?> {
            return arrayOfNulls(size)
        }
    }
}
