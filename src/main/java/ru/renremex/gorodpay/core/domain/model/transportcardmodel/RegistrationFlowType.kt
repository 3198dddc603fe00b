/*
 * Enumerates the ways a card can be registered and makes the enum Parcelable by writing only its
 * constant name as a string.
 */
package ru.renremex.gorodpay.core.domain.model.transportcardmodel

import android.os.Parcel
import android.os.Parcelable

enum class RegistrationFlowType : Parcelable {
    MANUAL,
    BARCODE,
    NFC,
    QRCODE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object CREATOR : Parcelable.Creator<RegistrationFlowType> {
        // Reading back relies on valueOf, so a null or unknown name throws instead of returning a
        // value.
        override fun createFromParcel(parcel: Parcel) = RegistrationFlowType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out RegistrationFlowType?> = arrayOfNulls(size)
    }
}
