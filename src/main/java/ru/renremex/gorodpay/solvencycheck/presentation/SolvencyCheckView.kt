/*
 * Defines the contract between the fragment, its view implementation and the store. Model is the
 * full render state, intents are sent to the store, and UiLabel carries one-off commands that the
 * fragment handles itself.
 */
package ru.renremex.gorodpay.solvencycheck.presentation

import androidx.fragment.app.DialogFragment

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckStore

internal interface SolvencyCheckView :
    BaseBackView<SolvencyCheckView.Model, SolvencyCheckStore.Intent> {

    data class Model(
        val debtItems: List<BaseListItem>,
        val isContentInvisible: Boolean,
        val isContentEnabled: Boolean,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isSwipeToRefreshEnable: Boolean,
        val emptyState: GpbFullScreenMessageModel?,
        val paymentLayoutItem: PaymentTypeLayoutItem,
    )

    fun scrollToBegin()

    sealed interface UiLabel {

        /**
         * The provider is called only when the label is handled, so each label builds its own
         * dialog. requestCode comes back in onActivityResult.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel

        data object ScrollToBegin : UiLabel
    }
}
