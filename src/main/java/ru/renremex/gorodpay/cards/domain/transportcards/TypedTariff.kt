/*
 * A transport card tariff that implements Tariff and adds a Type tag and optional
 * TypedTariffInfoType details, so it can be packed into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel work as a pair and must keep the same field order and the same null
 * encoding. A field added to one must go into the other at the same position, or every later read
 * gets shifted data.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

data class TypedTariff(
    override val transportCardType: TransportCardType,
    override val minSumRefill: Int,
    override val maxSumRefill: Int,
    override val unusedBalance: Int,
    override val message: String?,
    override val tariffId: String,
    override val ticketId: String?,
    override val startDate: Date?,
    override val endDate: Date?,
    override val parsedMessageInfo: ParsedMessageInfo?,
    val type: Type,
    val infoType: TypedTariffInfoType?
) : Tariff, Parcelable {
    /**
     * Only Type.Wallet counts as a wallet; Unified, Tat and Undefined all give false.
     */
    override val isWallet: Boolean
        get() = type == Type.Wallet
    
    enum class Type {
        Wallet,
        Unified,
        Tat,
        Undefined
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(transportCardType, flags)
        parcel.writeInt(minSumRefill)
        parcel.writeInt(maxSumRefill)
        parcel.writeInt(unusedBalance)
        parcel.writeString(message)
        parcel.writeString(tariffId)
        parcel.writeString(ticketId)
        // Dates go through Java serialization, which can carry null itself, so no separate
        // presence flag is written.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // ParsedMessageInfo is written inline rather than through writeParcelable, so a marker
        // comes first: 0 means null and nothing follows, 1 means its fields follow directly.
        if (parsedMessageInfo == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parsedMessageInfo.writeToParcel(parcel, flags)
        }
        // The enum is stored by name, not ordinal, so reordering constants keeps old parcels
        // readable, but a rename makes enumValueOf throw on a parcel that holds the old name.
        parcel.writeString(type.name)
        // writeParcelable records the concrete class, so any TypedTariffInfoType variant, or null,
        // comes back as the same type.
        parcel.writeParcelable(infoType, flags)
    }
    
    companion object CREATOR : Parcelable.Creator<TypedTariff> {
        /**
         * Reads in exactly the write order; transportCardType, tariffId and type are non-null, so
         * the !! throws if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel) = TypedTariff(
            transportCardType = parcel.readParcelable<TransportCardType>(TypedTariff::class.java.classLoader)!!,
            minSumRefill = parcel.readInt(),
            maxSumRefill = parcel.readInt(),
            unusedBalance = parcel.readInt(),
            message = parcel.readString(),
            tariffId = parcel.readString()!!,
            ticketId = parcel.readString(),
            startDate = parcel.readSerializable() as Date?,
            endDate = parcel.readSerializable() as Date?,
            parsedMessageInfo = if (parcel.readInt() == 0) null else ParsedMessageInfo.CREATOR.createFromParcel(parcel),
            type = enumValueOf<Type>(parcel.readString()!!),
            infoType = parcel.readParcelable(TypedTariff::class.java.classLoader)
        )
        
        override fun newArray(size: Int) = arrayOfNulls<TypedTariff>(size)
    }
}
