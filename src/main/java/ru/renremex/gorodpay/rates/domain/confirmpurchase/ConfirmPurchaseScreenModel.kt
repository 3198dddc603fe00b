/*
 * Carries the card, ticket and payment details that the purchase confirmation flow starts from,
 * and makes them Parcelable so they can be passed between Android components. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order. CREATOR passes
 * unparcelling to that constructor. Enums are written as their names, the nullable price as a
 * presence flag plus a value, and the boolean as an int.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData

data class ConfirmPurchaseScreenModel(
    val bankCard: ShortBankCard,
    val ordinalTicketId: String?,
    val privilegeTicketId: String?,
    val ticketName: String?,
    val ticketDescription: String?,
    val ticketPeriodType: PeriodType,
    val ticketPeriodQnt: Int,
    val ticketActivationType: ActivationType,
    val ticketPrice: Double?,
    val isPrivilegeTicket: Boolean,
    val privilegeActivationDate: Date?,
    val paymentData: PaymentData?
) : Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them, so reordering either side shifts
     * every later read. The card and both enum names are forced non-null, so a parcel without them
     * throws, and valueOf throws on a name that matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<ShortBankCard>(ConfirmPurchaseScreenModel::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        PeriodType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        ActivationType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readParcelable(ConfirmPurchaseScreenModel::class.java.classLoader)
    ) {
    }

    /**
     * For example, a null price writes only 0, while a price of 150.0 writes 1 and then 150.0,
     * matching the check in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bankCard, flags)
        parcel.writeString(ordinalTicketId)
        parcel.writeString(privilegeTicketId)
        parcel.writeString(ticketName)
        parcel.writeString(ticketDescription)
        parcel.writeString(ticketPeriodType.name)
        parcel.writeInt(ticketPeriodQnt)
        parcel.writeString(ticketActivationType.name)
        // Presence flag precedes the nullable price
        if (ticketPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ticketPrice)
        }
        // Written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isPrivilegeTicket) 1 else 0)
        // Null is allowed here, and the constructor casts the value back to a nullable Date.
        parcel.writeSerializable(privilegeActivationDate)
        parcel.writeParcelable(paymentData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmPurchaseScreenModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmPurchaseScreenModel {
            return ConfirmPurchaseScreenModel(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmPurchaseScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
