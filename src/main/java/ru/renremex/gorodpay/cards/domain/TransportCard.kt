/*
 * Describes a transport card with its sort order, number formats and replenish setting, and
 * parcels it by hand. The constructor arguments in createFromParcel are positional and must follow
 * the exact write order in writeToParcel.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

data class TransportCard(
    val id: String,
    val name: String,
    val cardNumber: String,
    val type: TransportCardType,
    override val sortOrder: Int,
    val description: String?,
    var imageUrl: String? = null,
    val formattedNumber: String,
    val replenishSetting: TransportCardReplenishSetting
) : Card(sortOrder = sortOrder) {
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(cardNumber)
            writeParcelable(type, flags)
            writeInt(sortOrder)
            writeString(description)
            writeString(imageUrl)
            writeString(formattedNumber)
            // The replenish setting is written inline and read back through its own CREATOR, so
            // both sides stay in step only if its position matches.
            replenishSetting.writeToParcel(dest, flags)
        }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TransportCard> {
        override fun createFromParcel(source: Parcel) =
            with(source) {
                TransportCard(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readParcelable(TransportCard::class.java.classLoader)!!,
                    readInt(),
                    readString(),
                    readString(),
                    readString()!!,
                    TransportCardReplenishSetting.CREATOR.createFromParcel(source)
                )
            }

        override fun newArray(size: Int) = arrayOfNulls<TransportCard?>(size)
    }
}
