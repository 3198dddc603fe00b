/*
 * Carries a list of cards and a virtual card reference through an Android Parcel. writeToParcel
 * and the Parcel constructor must agree on field order: card count, then each card, then the
 * string.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.cards.domain.Card

data class ChangingCardsOrderScreenModel(
    val cards: List<Card>,
    val virtualCardReference: String = ""
) : Parcelable {
    // Cards are stored as a size followed by each card written with writeParcelable
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        List<Card?>(parcel.readInt()) {
            // Each card is read back in the order writeToParcel wrote it, using this class's class
            // loader to resolve the Card type.
            parcel.readParcelable<Card>(ChangingCardsOrderScreenModel::class.java.classLoader)
        } as List<Card>,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cards.size)
        for (card in cards) {
            parcel.writeParcelable(card, flags)
        }
        // This string is written after the cards, so the constructor must read it last.
        parcel.writeString(virtualCardReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChangingCardsOrderScreenModel> {
        override fun createFromParcel(parcel: Parcel): ChangingCardsOrderScreenModel {
            return ChangingCardsOrderScreenModel(parcel)
        }

        override fun newArray(size: Int): Array<ChangingCardsOrderScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
