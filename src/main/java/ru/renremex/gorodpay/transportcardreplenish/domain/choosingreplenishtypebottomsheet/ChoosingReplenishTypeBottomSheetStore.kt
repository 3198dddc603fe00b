/*
 * Describes the contract of a store whose state is a transport card with its list of tariffs.
 * Intents report a tariff chosen by its index or a back press, and labels ask the host either to
 * go back or to open replenishment with one card and one tariff. State implements Parcelable by
 * hand, so it can be saved and later rebuilt by reading its fields in the same order they were
 * written.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff

interface ChoosingReplenishTypeBottomSheetStore :
    Store<ChoosingReplenishTypeBottomSheetStore.Intent, ChoosingReplenishTypeBottomSheetStore.State, ChoosingReplenishTypeBottomSheetStore.Label> {

    sealed interface Intent {
        /**
         * The index points into State.tariffs, so it is only valid from 0 up to tariffs.size minus
         * one.
         */
        data class OnTariffItemClicked(val index: Int) : Intent
        data object OnBackPressed : Intent
    }

    data class State(
        val card: TransportCard,
        val tariffs: List<Tariff>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        // Card first, then the tariff count followed by each tariff
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The cast expects the card to be Parcelable at runtime; a card that is not Parcelable
            // throws ClassCastException here.
            parcel.writeParcelable(card as Parcelable, flags)
            parcel.writeInt(tariffs.size)
            for (tariff in tariffs) {
                parcel.writeParcelable(tariff as Parcelable, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Reads must follow the same order as writeToParcel: card, then the count, then
                // exactly that many tariffs. For example, a state with 2 tariffs is stored as
                // card, 2, tariff, tariff.
                val card = parcel.readParcelable<Parcelable>(State::class.java.classLoader) as TransportCard
                val size = parcel.readInt()
                // The list is sized from the stored count, so a count of 0 gives an empty tariff
                // list.
                val tariffs = ArrayList<Tariff>(size)
                repeat(size) {
                    tariffs.add(parcel.readParcelable<Parcelable>(State::class.java.classLoader) as Tariff)
                }
                return State(
                    card = card,
                    tariffs = tariffs
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed interface Label {
        data object Back : Label
        data class OpenReplenishScreen(
            val card: TransportCard,
            val tariff: Tariff
        ) : Label
    }
}
