/*
 * Defines the contract for the card-reordering view, typed by its Model and
 * ChangingCardsOrderStore intents through BaseBackView.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.cards.presentation.recycler.CardOrderItem
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore

internal interface ChangingCardsOrderView :
    BaseBackView<ChangingCardsOrderView.Model, ChangingCardsOrderStore.Intent> {
    data class Model(
        val cards: List<CardOrderItem>,
        val readyButtonState: Boolean,
        val isLoading: Boolean
    )

    sealed class UiLabel {
        /**
         * This is the only one-off UI event the view defines, a request to show a snackbar.
         */
        data object ShowSnackBar : UiLabel()
    }
}
