/*
 * Carries the login screen's start-up data across Android component boundaries through
 * hand-written Parcelable code. The store factory seeds its initial state from this model.
 */
package ru.renremex.gorodpay.authorization.domain.login

import android.os.Parcel
import android.os.Parcelable

data class LoginScreenModel(
    val phone: String,
    val isEasyPassword: Boolean,
    val maskedEmail: String?,
    val fromSettings: Boolean,
    val isAdGpbAgree: Boolean,
    val isPdnTransferGpbAgree: Boolean
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A boolean comes back true
     * for any non-zero int. A null phone makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans are stored as 1 or 0, and maskedEmail may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeInt(if (isEasyPassword) 1 else 0)
        parcel.writeString(maskedEmail)
        parcel.writeInt(if (fromSettings) 1 else 0)
        parcel.writeInt(if (isAdGpbAgree) 1 else 0)
        parcel.writeInt(if (isPdnTransferGpbAgree) 1 else 0)
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginScreenModel> = object : Parcelable.Creator<LoginScreenModel> {
            override fun createFromParcel(parcel: Parcel): LoginScreenModel = LoginScreenModel(parcel)
            override fun newArray(size: Int): Array<LoginScreenModel?> = arrayOfNulls(size)
        }
    }
}
