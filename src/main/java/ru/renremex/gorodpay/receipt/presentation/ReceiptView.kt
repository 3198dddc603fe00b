/*
 * Declares the receipt screen's contract: a render model of flags, list items and a save action
 * state, tied to the store's intents, plus one-off labels for images, dialogs and permission
 * checks.
 */
package ru.renremex.gorodpay.receipt.presentation

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.receipt.domain.ReceiptStore

interface ReceiptView : BaseBackView<ReceiptView.Model, ReceiptStore.Intent> {

    /**
     * Three flags are negated, so true means not loading, content hidden or empty state hidden.
     */
    data class Model(
        val isInfoMessageVisible: Boolean,
        val isNotLoading: Boolean,
        val isContentNotVisible: Boolean,
        val checkItems: List<BaseListItem>,
        val isEmptyStateNotVisible: Boolean,
        val emptyState: EmptyErrorState?,
        val saveActionState: ActionState
    )

    sealed class UiLabel {

        data class OpenImage(val imagePath: String) : UiLabel()

        /**
         * A provider function is passed instead of a fragment, so the dialog is created only when
         * it is invoked.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data class ShowShareImageDialog(val imagePath: String) : UiLabel()

        data object CheckStoreWritePermission : UiLabel()
    }
}
