/*
 * Declares the Dagger builder for ChangeRoutePointsComponent. The screen model and the router
 * qualified for ChangeRoutePointsFragment are both bound as instances before build() is called,
 * and that qualifier matches the one ChangeRoutePointsBinder injects.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsComponent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface ChangeRoutePointsComponentBuilder {
    fun model(@BindsInstance model: ChangeRoutePointsScreenModel): ChangeRoutePointsComponentBuilder

    fun router(
        @BindsInstance
        @FragmentRouter(ChangeRoutePointsFragment::class)
        router: AppRouter,
    ): ChangeRoutePointsComponentBuilder

    fun build(): ChangeRoutePointsComponent
}
