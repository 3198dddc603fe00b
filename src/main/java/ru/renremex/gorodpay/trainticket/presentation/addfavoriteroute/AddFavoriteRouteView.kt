/*
 * Declares the add-favourite-route screen contract, where the view renders a Model and emits
 * AddFavoriteRouteStore intents, with back handling coming from BaseBackView.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import com.dravotra.mvi.backpress.BaseBackView

import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteStore
import ru.renremex.gorodpay.trainticket.presentation.model.FromToModel

interface AddFavoriteRouteView : BaseBackView<AddFavoriteRouteView.Model, AddFavoriteRouteStore.Intent> {

    /**
     * Full render state, made of the typed route name, the chosen from and to stations, and the
     * add button's ActionState.
     */
    data class Model(
        val routeDescription: String,
        val fromTo: FromToModel,
        val actionButtonState: ActionState
    )
}
