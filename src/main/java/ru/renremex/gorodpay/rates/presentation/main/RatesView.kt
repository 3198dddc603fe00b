/*
 * Declares the rates screen's view contract: the state model it renders, the store intents it
 * emits, and a dialog label. RatesViewImpl implements it and maps each Model field onto a widget.
 */
package ru.renremex.gorodpay.rates.presentation.main

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.rates.domain.main.RatesStore

interface RatesView : BaseBackView<RatesView.Model, RatesStore.Intent> {

    /**
     * render copies each field directly onto a widget. The empty state is shown whenever
     * emptyState is non-null.
     */
    data class Model(
        val items: List<BaseListItem>,
        val isLoading: Boolean,
        val isRecyclerVisible: Boolean,
        val emptyState: EmptyErrorState?,
        val isRefreshing: Boolean,
        val isRefreshAllowed: Boolean,
        val isRefreshLayoutVisible: Boolean
    )

    sealed interface UiLabel {

        /**
         * The dialog is built through dialogProvider, together with a requestCode.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
