/*
 * Holds a short bank card view and serializes it by hand through Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order, since the parcel
 * carries no field names. Adding a field means inserting it at the same position in both methods.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardInfoModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class ShortBankCard(
    val id: String,
    val name: ResourceString,
    val cardInfo: BankCardInfoModel,
    val isVirtualCard: Boolean,
    val isLocalCard: Boolean = false,
    val localCardNumber: String = "",
    val localCardRegistrationNumber: String? = null,
    val localCardImageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(name, flags)
        // Card info is written inline without a class header, so it must be read back with
        // BankCardInfoModel.CREATOR rather than readParcelable.
        cardInfo.writeToParcel(parcel, flags)
        // Booleans are stored as ints, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isVirtualCard) 1 else 0)
        parcel.writeInt(if (isLocalCard) 1 else 0)
        parcel.writeString(localCardNumber)
        parcel.writeString(localCardRegistrationNumber)
        parcel.writeString(localCardImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ShortBankCard> {
        override fun createFromParcel(parcel: Parcel): ShortBankCard {
            val id = parcel.readString()!!
            val name = parcel.readParcelable<ResourceString>(
                ShortBankCard::class.java.classLoader
            )!!
            val cardInfo = BankCardInfoModel.CREATOR.createFromParcel(parcel)
            val isVirtualCard = parcel.readInt() != 0
            val isLocalCard = parcel.readInt() != 0
            // localCardNumber is non-null, so a null here throws, while the two following fields
            // stay nullable.
            val localCardNumber = parcel.readString()!!
            val localCardRegistrationNumber = parcel.readString()
            val localCardImageUrl = parcel.readString()
            return ShortBankCard(
                id,
                name,
                cardInfo,
                isVirtualCard,
                isLocalCard,
                localCardNumber,
                localCardRegistrationNumber,
                localCardImageUrl
            )
        }

        override fun newArray(size: Int): Array<ShortBankCard?> = arrayOfNulls(size)
    }
}
