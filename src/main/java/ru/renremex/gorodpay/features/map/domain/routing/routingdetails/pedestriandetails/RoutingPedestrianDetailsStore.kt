/*
 * Declares the contract of an MVIKotlin store for pedestrian route details: the intents the screen
 * sends in, the state it exposes, and the one-off labels it emits back.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.internaldto.PedestrianRoute

interface RoutingPedestrianDetailsStore : Store<
        RoutingPedestrianDetailsStore.Intent,
        RoutingPedestrianDetailsStore.State,
        RoutingPedestrianDetailsStore.Label
> {

    // State is Parcelable so the factory can save it through the state keeper and restore it
    // later; it pairs the route points with the pedestrian route.
    @Parcelize
    data class State(
        val routePoints: RoutePoints,
        val route: PedestrianRoute,
    ) : Parcelable

    sealed interface Intent {
        data object OnInitFinished : Intent
        data object OnBottomSheetExpanded : Intent
        data object OnBackPressed : Intent
    }

    sealed interface Label {
        data class ChangeBottomSheetState(val newState: Int) : Label
        data object Back : Label
    }
}
