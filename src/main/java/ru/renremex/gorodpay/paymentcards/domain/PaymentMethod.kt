/*
 * Models a selectable payment option as a sealed parcelable type with two variants, a saved bank
 * card and an SBP subscription, both keyed by a shared id. Each variant writes its own Parcel
 * layout and has its own companion CREATOR, so the read order in createFromParcel must match the
 * write order in writeToParcel field for field.
 */
package ru.renremex.gorodpay.paymentcards.domain

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType

/**
 * Each variant overrides id, so the base constructor argument and the subclass property hold the
 * same value.
 */
sealed class PaymentMethod(
    open val id: String
): Parcelable {
    class PaymentCard(
        override val id: String,
        val paymentType: PaymentType,
        val name: String,
        val cardType: BankCardFlowType,
        val maskedPan: String?
    ): PaymentMethod(id) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeParcelable(paymentType, flags)
            parcel.writeString(name)
            // Card type is stored by enum constant name and restored with valueOf, so renaming a
            // constant breaks parcels that were already written.
            parcel.writeString(cardType.name)
            parcel.writeString(maskedPan)
        }

        companion object CREATOR : Parcelable.Creator<PaymentCard> {
            override fun createFromParcel(parcel: Parcel): PaymentCard {
                // Reads fields in the exact order they were written. The non-null reads use !!, so
                // a missing id, type, name or card type throws NullPointerException, while
                // maskedPan may come back null.
                return PaymentCard(
                    parcel.readString()!!,
                    parcel.readParcelable(PaymentCard::class.java.classLoader)!!,
                    parcel.readString()!!,
                    BankCardFlowType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentCard?> {
                return arrayOfNulls(size)
            }
        }
    }
    class SbpSubscription(
        override val id: String,
        val paymentType: PaymentType,
        val name: String,
        val logoUrl: String
    ): PaymentMethod(id) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeParcelable(paymentType, flags)
            parcel.writeString(name)
            parcel.writeString(logoUrl)
        }

        companion object CREATOR : Parcelable.Creator<SbpSubscription> {
            override fun createFromParcel(parcel: Parcel): SbpSubscription {
                // Mirrors the four writes above; a null logoUrl read here would throw.
                return SbpSubscription(
                    parcel.readString()!!,
                    parcel.readParcelable(SbpSubscription::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SbpSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
