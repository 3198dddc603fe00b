/*
 * Defines the web action screen's contract: a back-press-aware view that renders the store state,
 * sends store intents, and receives one-off labels for dialogs.
 */
package ru.renremex.gorodpay.webaction.presentation

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.webaction.domain.WebActionStore

interface WebActionView : BaseBackView<WebActionStore.State, WebActionStore.Intent> {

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
