/*
 * Defines the screen's contract: a back-press-aware view that renders a Model, emits store
 * intents, and receives one-off labels for dialogs.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

import androidx.fragment.app.DialogFragment

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState

interface RegisterLocalCardByNumberView :
    BaseBackView<RegisterLocalCardByNumberView.Model, RegisterLocalCardByNumberStore.Intent> {

    data class Model(
        val isLoading: Boolean,
        val actionButtonState: ActionState,
        val title: ResourceString
    )

    sealed interface UiLabel {
        /**
         * Holds a factory rather than a dialog, so each handling builds a new one; requestCode
         * comes back with its result.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
