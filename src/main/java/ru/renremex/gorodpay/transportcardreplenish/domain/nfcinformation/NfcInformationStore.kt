/*
 * MVIKotlin store contract: two user intents go in, two navigation labels come out, and the state
 * holds the content and card.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard

interface NfcInformationStore: Store<NfcInformationStore.Intent, NfcInformationStore.State, NfcInformationStore.Label> {

    sealed interface Intent {
        data object OnBackPressed: Intent
        data object OnContinueClicked: Intent
    }

    sealed interface Label {
        data object Back: Label

        data class OpenNextScreen(val card: TransportCard): Label
    }

    /**
     * Parcelable so the factory can save this state and start from it after a restore instead of
     * from the screen model.
     */
    @Parcelize
    data class State(
        val information: NfcInformation,
        val card: TransportCard,
    ) : Parcelable
}
