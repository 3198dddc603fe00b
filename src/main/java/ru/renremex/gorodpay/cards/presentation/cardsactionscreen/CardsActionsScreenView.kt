/*
 * Declares the card actions view contract: the view sends CardsActionsScreenStore intents and
 * handles back presses through BaseBackView, but its Model carries no state.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore

interface CardsActionsScreenView :
    BaseBackView<CardsActionsScreenView.Model, CardsActionsScreenStore.Intent> {
    data object Model

    sealed interface UiLabel {
        /**
         * The dialog is only built when dialogProvider is invoked.
         */
        class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
