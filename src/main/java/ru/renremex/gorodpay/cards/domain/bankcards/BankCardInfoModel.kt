/*
 * Holds one bank card's type, masked number, status and optional image link, and turns it into an
 * Android Parcel and back so it can pass between components. Fields are written and read in one
 * fixed order, so changing one side without the other shifts every later read.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

data class BankCardInfoModel(
    val cardType: BankCardFlowType,
    val maskedNumber: String,
    val status: BankCardFlowStatus,
    val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Enums are written by name, and the reader rebuilds them with valueOf, which throws
            // if the name is not a constant of the enum.
            writeString(cardType.name)
            writeString(maskedNumber)
            writeString(status.name)
            writeString(imageUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankCardInfoModel> {
            override fun createFromParcel(parcel: Parcel): BankCardInfoModel {
                return BankCardInfoModel(
                    cardType = BankCardFlowType.valueOf(parcel.readString()!!),
                    maskedNumber = parcel.readString()!!,
                    status = BankCardFlowStatus.valueOf(parcel.readString()!!),
                    imageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BankCardInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
