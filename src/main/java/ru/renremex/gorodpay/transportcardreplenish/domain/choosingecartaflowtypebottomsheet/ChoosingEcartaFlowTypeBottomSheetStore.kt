/*
 * Declares an MVIKotlin store contract for a bottom sheet: intents come in, results describe state
 * changes, and labels go out as one-off events. Intents cover back press and the two replenish
 * choices. The state keeps only a screen status and the card. Labels ask the host to navigate, log
 * out or show a popup.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.ActionState

interface ChoosingEcartaFlowTypeBottomSheetStore :
    Store<ChoosingEcartaFlowTypeBottomSheetStore.Intent, ChoosingEcartaFlowTypeBottomSheetStore.State, ChoosingEcartaFlowTypeBottomSheetStore.Label> {
    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnNfcReplenishTypeClicked : Intent
        data object OnDelayedReplenishTypeClicked : Intent
    }

    /**
     * Parcelable so it can be saved and restored; screenState starts as AVAILABLE, but card has no
     * default and must be supplied.
     */
    @Parcelize
    data class State(
        val screenState: ActionState = ActionState.AVAILABLE,
        val card: TransportCard,
    ) : Parcelable

    /**
     * The only result changes screenState; nothing here ever changes card.
     */
    sealed interface Result {
        class UpdateScreenState(val state: ActionState) : Result
    }

    sealed interface Label {
        data class OpenChoosingReplenishTypeScreen(
            val card: TransportCard,
            val tariffs: List<Tariff>,
        ) : Label

        data class OpenTransportCardReplenishScreen(
            val card: TransportCard,
            val tariff: Tariff,
        ) : Label

        data class OpenNfcInformation(
            val card: TransportCard
        ) : Label

        data object Back : Label

        data class Logout(val phone: String?) : Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
    }
}
