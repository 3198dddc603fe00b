/*
 * Describes the routing screen's view contract: it extends BaseBackView, rendering a Model
 * snapshot and sending RoutingStore.Intent values. The Model holds route points, four transport
 * chips, the selected tab and two parallel sections, recent and favorites. UiLabel carries one-off
 * effects outside the model.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingStore
import ru.renremex.gorodpay.features.map.domain.routing.main.internaldto.RouteTab
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteChipItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RoutePointItem

interface RoutingView : BaseBackView<RoutingView.Model, RoutingStore.Intent> {
    /**
     * Each section has separate loading, content and error flags rather than one status, so
     * whoever builds the Model must keep them consistent; its EmptyErrorState is nullable.
     */
    data class Model(
        val routePoints: List<RoutePointItem>,
        val publicTransportChipItem: RouteChipItem,
        val pedestrianChipItem: RouteChipItem,
        val carChipItem: RouteChipItem,
        val taxiChipItem: RouteChipItem,
        val selectedTab: RouteTab,
        val recentItems: List<BaseListItem>,
        val isRecentLoadingVisible: Boolean,
        val isRecentVisible: Boolean,
        val isRecentErrorVisible: Boolean,
        val recentEmptyErrorState: EmptyErrorState?,
        val favoritesItems: List<BaseListItem>,
        val isFavoritesLoadingVisible: Boolean,
        val isFavoritesVisible: Boolean,
        val isFavoritesErrorVisible: Boolean,
        val favoritesEmptyErrorState: EmptyErrorState?,
        val actionButtonEnabled: Boolean,
    )

    sealed class UiLabel {

        /**
         * dialogProvider is a factory, so the DialogFragment is created only when the label is
         * handled, not when the label is built.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

    }
}
