/*
 * Contract of the public-transport details store. Three intents go in, two labels go out to the
 * view, and state holds the route and its end points. State is Parcelable, so it can be written to
 * a Parcel.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.PublicTransportRoute

interface RoutingPublicTransportDetailsStore :
    Store<RoutingPublicTransportDetailsStore.Intent, RoutingPublicTransportDetailsStore.State,
            RoutingPublicTransportDetailsStore.Label> {

    sealed interface Intent {

        data object OnInitFinished : Intent
        data object OnBottomSheetExpanded: Intent
        data object OnBackPressed : Intent
    }

    sealed interface Label {
        data object Back : Label
        /**
         * newState carries a BottomSheetBehavior state constant; the executor only ever sends
         * STATE_EXPANDED.
         */
        data class ChangeBottomSheetState(val newState: Int) : Label
    }

    @Parcelize
    data class State(
        val route: PublicTransportRoute,
        val routePoints: RoutePoints
    ): Parcelable
}
