/*
 * Carries the outcome of a purchase, a result type plus an optional invoice id, through a Parcel.
 * The result type is written first and the id string second, the same order the creator reads them
 * back, so both sides must change together.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class BuyResult(
    val resultType: BuyResultType,
    val invoiceId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The enum writes its own constant name as a string, and its creator reads it back
            // from the same position.
            resultType.writeToParcel(this, flags)
            writeString(invoiceId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyResult> = object : Parcelable.Creator<BuyResult> {
            override fun createFromParcel(parcel: Parcel): BuyResult {
                return BuyResult(
                    resultType = BuyResultType.CREATOR.createFromParcel(parcel),
                    invoiceId = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<BuyResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
