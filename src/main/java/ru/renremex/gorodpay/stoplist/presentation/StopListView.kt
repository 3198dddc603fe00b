/*
 * Defines the contract between the stop-list store and its view. Model is the whole state the view
 * draws, user actions return as StopListStore.Intent, and UiLabel carries one-time events that the
 * fragment handles outside rendering.
 */
package ru.renremex.gorodpay.stoplist.presentation

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.stoplist.domain.StopListStore

internal interface StopListView : BaseBackView<StopListView.Model, StopListStore.Intent> {

    data class Model(
        val debtItems: List<BaseListItem>,
        val isContentInvisible: Boolean,
        val isContentEnabled: Boolean,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isSwipeToRefreshEnable: Boolean,
        val emptyState: GpbFullScreenMessageModel?,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem
    )

    fun scrollToBegin()

    sealed interface UiLabel {

        data object ScrollToBegin : UiLabel

        /**
         * This holds a lambda rather than a ready dialog, so the fragment builds the dialog only
         * when it handles the label. requestCode chooses the branch of the fragment's
         * onActivityResult that will receive the dialog's result.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
