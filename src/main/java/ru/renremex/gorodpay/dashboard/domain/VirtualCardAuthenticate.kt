/*
 * Carries the result of a virtual card authentication flow (a status, a view address and an info
 * text) across Android Parcel boundaries using hand-written marshalling.
 */
package ru.renremex.gorodpay.dashboard.domain

import android.os.Parcel
import android.os.Parcelable

data class VirtualCardAuthenticate(
    val status: VirtualCardAuthenticateFlowStatus?,
    val viewUrl: String?,
    val info: String?
) : Parcelable {
    /**
     * Writes a 0 or 1 presence flag before the status name so that a null status survives the
     * round trip; the field order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (status == null){
            writeInt(0)
        } else {
            writeInt(1)
            writeString(status.name)
        }
        writeString(viewUrl)
        writeString(info)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VirtualCardAuthenticate> {
        /**
         * Reads the fields in the same order as writeToParcel; an unknown or missing status name
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = VirtualCardAuthenticate(
            if (parcel.readInt() == 0) null else VirtualCardAuthenticateFlowStatus.valueOf(parcel.readString() ?: ""),
            parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VirtualCardAuthenticate?> {
            return arrayOfNulls(size)
        }
    }
}
