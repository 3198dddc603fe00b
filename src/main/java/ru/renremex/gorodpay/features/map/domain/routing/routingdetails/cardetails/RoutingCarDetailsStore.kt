/*
 * Declares the car route details store contract: three intents without parameters, a Parcelable
 * state holding the route points and car route, and two one-shot labels for bottom sheet and back
 * navigation. The state is the form that the store factory saves and restores.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import ru.renremex.gorodpay.features.map.domain.dto.RoutePoints
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute

interface RoutingCarDetailsStore :
    Store<RoutingCarDetailsStore.Intent, RoutingCarDetailsStore.State, RoutingCarDetailsStore.Label> {

    sealed interface Intent {
        /**
         * The executor answers this intent with a delayed expand label.
         */
        data object OnInitFinished : Intent
        data object OnBottomSheetExpanded : Intent
        data object OnBackPressed : Intent
    }

    /**
     * Parcelled the same way as RoutingCarDetailsScreenModel: routePoints, then route, read back
     * in that order by CREATOR.
     */
    data class State(
        val routePoints: RoutePoints,
        val route: CarRoute
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                routePoints.writeToParcel(parcel, flags)
                route.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    return State(
                        RoutePoints.CREATOR.createFromParcel(parcel),
                        CarRoute.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    sealed interface Label {
        /**
         * newState holds a BottomSheetBehavior state constant, and the executor sends
         * STATE_EXPANDED.
         */
        data class ChangeBottomSheetState(val newState: Int) : Label

        data object Back : Label
    }
}
