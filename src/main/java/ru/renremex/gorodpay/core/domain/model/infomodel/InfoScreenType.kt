/*
 * Lists the kinds of info screen and lets each value be passed in an Android Parcel by its
 * constant name.
 */
package ru.renremex.gorodpay.core.domain.model.infomodel

import android.os.Parcel
import android.os.Parcelable

enum class InfoScreenType : Parcelable {

    TRANSPORT_CARD,
    BANK_CARD,
    TRAIN_TICKET,
    PAYMENT_TYPES,
    QRCODE_TICKET,
    QRCODE_TICKET_NSPK;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InfoScreenType> {
        /**
         * A missing string fails at !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): InfoScreenType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<InfoScreenType?> = arrayOfNulls(size)
    }

}
