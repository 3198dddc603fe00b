/*
 * Holds the start type for the PIN-creation screen and implements Parcelable by hand, so that
 * writeToParcel and the Creator must read and write the same fields in the same order.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType

data class CreatePinCodeScreenModel(
    val startType: CreatePinCodeStartType
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The enum is stored by its constant name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startType.name)
    }

    class Creator : Parcelable.Creator<CreatePinCodeScreenModel> {
        override fun createFromParcel(parcel: Parcel): CreatePinCodeScreenModel {
            // valueOf throws on a name it does not know, and the non-null assertion throws if the
            // read returns null.
            return CreatePinCodeScreenModel(CreatePinCodeStartType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<CreatePinCodeScreenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePinCodeScreenModel> = Creator()
    }
}
