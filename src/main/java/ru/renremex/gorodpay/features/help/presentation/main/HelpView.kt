/*
 * Defines the contract between the help store and its fragment. Model is the rendered list state,
 * and UiLabel carries one-off dialog requests.
 */
package ru.renremex.gorodpay.features.help.presentation.main

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.help.domain.main.HelpStore

interface HelpView : BaseBackView<HelpView.Model, HelpStore.Intent> {

    data class Model(
        val questionItems: List<BaseListItem>,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isRefreshEnabled: Boolean,
        val emptyState: EmptyErrorState?
    )

    /**
     * Labels carry dialog factories rather than instances, so each dialog is built only when the
     * fragment handles the label.
     */
    sealed interface UiLabel {
        /**
         * requestCode becomes the target request code when this dialog is shown.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data class ShowSupportDialog(
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
