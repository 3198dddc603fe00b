/*
 * Wraps a card type string in an inline value class that is Parcelable, storing just that string.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmInline

@JvmInline
value class TransportCardType(val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<TransportCardType> {
        /**
         * Uses !! on readString, so a parcel holding null throws instead of producing a type.
         */
        override fun createFromParcel(parcel: Parcel): TransportCardType =
            TransportCardType(
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TransportCardType?> = arrayOfNulls(size)
    }
}
