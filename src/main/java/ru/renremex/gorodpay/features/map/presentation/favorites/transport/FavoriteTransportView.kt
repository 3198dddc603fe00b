/*
 * Defines what the favorite-transport screen exchanges with its store: the view draws a Model and
 * sends store Intents, and back presses also go through BaseBackView. UiLabel lists one-time
 * events: reload the list, ask for a route action, or show a dialog that a provider builds.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportStore
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem

interface FavoriteTransportView : BaseBackView<FavoriteTransportView.Model, FavoriteTransportStore.Intent> {

    /**
     * A null listItems leaves the list as it was last drawn, because render submits only non-null
     * lists. A non-null emptyState makes the empty view visible.
     */
    data class Model(
        val listItems: List<MapObjectItem>?,
        val actionState: ActionState,
        val emptyState: EmptyErrorState?,
        val loadItemsError: Boolean
    )

    sealed interface UiLabel {
        data object ReloadFavoriteList : UiLabel
        data class RequestRouteAction(val action: FavoriteAction) : UiLabel
        data class ShowActionDialog(val dialogProvider: () -> DialogFragment) : UiLabel
    }

}
