/*
 * Defines the MVI contract for reordering cards. Intents carry the screen's actions, and a
 * parcelable State holds the original and reordered lists. Each Result is applied by
 * ChangingCardsOrderReducer, and Labels are one-off events sent back to the caller.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.CardOrder

internal interface ChangingCardsOrderStore :
    Store<ChangingCardsOrderStore.Intent, ChangingCardsOrderStore.State, ChangingCardsOrderStore.Label> {

    sealed interface Intent {
        /**
         * Holds the item's index before and after the drag.
         */
        data class OnCardMoved(val oldPosition: Int, val newPosition: Int) : Intent
        data object OnReadyClicked : Intent
        data object OnBackPressed : Intent
    }

    /**
     * Parcelable so that it can be saved and restored. cards and changeCardsOrder have no defaults
     * and must be supplied.
     */
    @Parcelize
    data class State(
        val cards: List<CardOrder>,
        val changeCardsOrder: List<CardOrder>,
        val isButtonEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val isOrderChanged: Boolean = false,
        val virtualCardReference: String = "",
    ) : Parcelable

    /**
     * Internal state changes, each matching one branch of ChangingCardsOrderReducer.
     */
    sealed interface Result {
        data class ReadyButtonStateUpdated(val isEnabled: Boolean) : Result
        data class ScreenStateUpdated(val isLoading: Boolean) : Result
        data class ChangeCardsOrder(val newCardsOrder: List<CardOrder>) : Result
    }

    sealed interface Label {
        data object Back : Label
        data object ShowSnackBar : Label
        /**
         * Carries a list of Card, while the state holds CardOrder items.
         */
        data class ReturnToDashboard(val changeCardsOrder: List<Card>) : Label
    }
}
