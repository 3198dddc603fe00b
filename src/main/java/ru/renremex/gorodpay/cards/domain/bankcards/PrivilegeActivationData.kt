/*
 * Holds a privilege activation date with an optional price and writes them to a Parcel in a fixed
 * order. PrepayTicketForPurchaseInfo calls writeToParcel and CREATOR directly for each list entry.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class PrivilegeActivationData(
    val activationDate: Date,
    val price: Double?
) : Parcelable {

    /**
     * The cast to non-null Date throws if the parcel held null.
     */
    private constructor(parcel: Parcel) : this(
        activationDate = parcel.readSerializable() as Date,
        price = if (parcel.readInt() != 0) parcel.readDouble() else null
    ) {
    }

    /**
     * The price flag 0 means null, and 1 means a double follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(activationDate)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivilegeActivationData> {
        override fun createFromParcel(parcel: Parcel): PrivilegeActivationData {
            return PrivilegeActivationData(parcel)
        }

        override fun newArray(size: Int): Array<PrivilegeActivationData?> {
            return arrayOfNulls(size)
        }
    }
}
