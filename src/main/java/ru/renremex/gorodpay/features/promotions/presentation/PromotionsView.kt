/*
 * Declares the contract between the promotions UI and PromotionsStore: the Model being rendered,
 * and the one-off UiLabel events the fragment turns into dialogs or deeplinks.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore

interface PromotionsView :
    BaseView<PromotionsView.Model, PromotionsStore.Intent> {
    data class Model(
        val promotionItems: List<BaseListItem>,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isRefreshEnabled: Boolean,
        val emptyState: EmptyErrorState?,
    )
    sealed class UiLabel {
        /**
         * dialogProvider builds a new dialog each time the label is handled.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel()

        data class DispatchDeeplink(val deeplink: String): UiLabel()
    }
}
