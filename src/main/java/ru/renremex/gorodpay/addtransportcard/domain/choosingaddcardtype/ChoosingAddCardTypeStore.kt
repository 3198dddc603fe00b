/*
 * Declares the MVIKotlin store contract for the screen where the user picks how to add a transport
 * card. The parcelable state holds the menu items and the card type. Intents carry back presses
 * and clicks on a registration-flow menu item, and labels are one-off navigation events that each
 * pass the card type on to the next screen.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

interface ChoosingAddCardTypeStore :
    Store<ChoosingAddCardTypeStore.Intent, ChoosingAddCardTypeStore.State, ChoosingAddCardTypeStore.Label> {

    /**
     * Parcelable so the whole state can be written to saved state and read back by the factory
     * when the screen is recreated.
     */
    @Parcelize
    data class State(
        val menuItems: List<MenuItem>,
        val cardType: TransportCardType
    ) : Parcelable

    sealed interface Intent {
        data object OnBackPressed : Intent
        data class OnMenuItemClicked(val type: RegistrationFlowType) : Intent
    }

    /**
     * The bootstrapper dispatches Init once when the store starts, before any user intent.
     */
    sealed interface Action {
        data object Init : Action
    }

    sealed class Label {
        data object Back : Label()
        data class NavigateToBarcodeScannerScreen(val cardType: TransportCardType) : Label()
        data class NavigateToNfcReaderScreen(val cardType: TransportCardType) : Label()
        data class NavigateToEnteringRequisitesScreen(val cardType: TransportCardType) : Label()
        data class NavigateToQrcodeScannerScreen(val cardType: TransportCardType) : Label()
    }

    sealed class Result
}
