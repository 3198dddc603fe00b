/*
 * Defines the contract of the favorite places screen: the Model it renders, the
 * FavoritePlacesStore intents it sends, and the UiLabel events kept outside that state.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteAction
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesStore

interface FavoritePlacesView : BaseBackView<
    FavoritePlacesView.Model,
    FavoritePlacesStore.Intent,
    > {

    data class Model(
        val listItems: List<BaseListItem>,
        val actionState: ActionState,
        val emptyState: EmptyErrorState?
    )

    sealed interface UiLabel {
        data class RequestPlaceAction(val action: FavoriteAction) : UiLabel
        data class ShowActionDialog(
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
