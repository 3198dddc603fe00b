/*
 * Declares the contract for the train ticket main screen. The view renders a Model snapshot and
 * sends TrainTicketStore intents back through BaseBackView's type parameters. UiLabel carries
 * one-off events kept outside that state.
 */
package ru.renremex.gorodpay.trainticket.presentation.main

import androidx.fragment.app.DialogFragment

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.core.domain.pagination.PagedLoadingState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore
import ru.renremex.gorodpay.trainticket.presentation.model.FromToModel

interface TrainTicketView : BaseBackView<TrainTicketView.Model, TrainTicketStore.Intent> {
    /**
     * Immutable state snapshot whose data-class equality covers every field; the two empty states
     * are nullable and kept apart from their visibility flags.
     */
    data class Model(
        val ticketItems: List<BaseListItem>,
        val favoriteRouteItems: List<BaseListItem>,
        val fromTo: FromToModel,
        val isFullscreenLoaderVisible: Boolean,
        val isRefreshing: Boolean,
        val isRefreshAllowed: Boolean,
        val isTicketEmptyStateNotVisible: Boolean,
        val isFavoriteRouteEmptyStateNotVisible: Boolean,
        val emptyTicketState: EmptyErrorState?,
        val emptyFavoriteRouteState: EmptyErrorState?,
        val isSearchRouteButtonVisible: Boolean,
        val isFavoriteRouteAdded: Boolean,
        val favoritePagedLoadingState: PagedLoadingState,
    )

    sealed interface UiLabel {
        /**
         * The lambda delays creating the DialogFragment until it is invoked, and requestCode tags
         * the request.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
