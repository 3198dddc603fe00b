/*
 * Enum of purchase outcomes that parcels itself by its constant name, so a stored value survives a
 * reordering of the constants but not a renaming of one.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable

enum class BuyResultType : Parcelable {
    SUCCESS, ERROR, AWAIT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyResultType> =
            object : Parcelable.Creator<BuyResultType> {
                override fun createFromParcel(parcel: Parcel): BuyResultType {
                    // valueOf throws IllegalArgumentException when the name read matches no
                    // constant, and the !! throws on a null string.
                    return BuyResultType.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<out BuyResultType?> {
                    return Array<BuyResultType?>(size) { null }
                }
            }
    }
}
