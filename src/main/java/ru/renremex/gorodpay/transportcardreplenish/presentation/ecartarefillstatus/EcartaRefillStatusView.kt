/*
 * Defines the link between the store and the fragment. The store renders Model as screen state,
 * takes user intents, and handles back presses through BaseBackView.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusStore

/**
 * View of the refill status screen for ecarta card
 */
interface EcartaRefillStatusView : BaseBackView<EcartaRefillStatusView.Model, EcartaRefillStatusStore.Intent> {

    /**
     * UI State.
     */
    data class Model(
        val cardInfo: RefillStatusCardInfo,
        val unwrittenAmount: Amount?,
        val reserveAmount: Amount?,
        val isBlocked: Boolean,
        val actionButtonText: ResourceString,
    )

    /**
     * These are one-time UI events, kept apart from the Model state.
     */
    sealed interface UiLabel {
        /**
         * The dialog is built only when the label is handled, and requestCode is what links the
         * dialog's result back to the right case in the fragment.
         */
        data class ShowDialog(val requestCode: Int, val dialogProvider: () -> DialogFragment) : UiLabel
    }
}
