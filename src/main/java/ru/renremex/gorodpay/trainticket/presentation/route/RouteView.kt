/*
 * Sets out the route screen's contract with its store. Model is the state the view renders, and
 * the store receives RouteStore intents. UiLabel carries one-time events that the fragment handles
 * outside rendering.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.route.RouteStore

interface RouteView : BaseBackView<RouteView.Model, RouteStore.Intent> {
    /**
     * A null emptyState means no empty or error state is shown.
     */
    data class Model(
        val listItems: List<BaseListItem>,
        val isFullscreenLoaderVisible: Boolean,
        val isPaymentVisible: Boolean,
        val isRefreshing: Boolean,
        val swipeToRefreshEnable: Boolean,
        val routeInfo: TicketInfo,
        val emptyState: EmptyErrorState?,
        val buyButtonText: ResourceString,
    )

    interface UiLabel {
        /**
         * The dialog is built by a factory, so every time the fragment handles this label it shows
         * a new DialogFragment.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }
}
