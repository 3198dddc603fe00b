/*
 * Dagger builder contract for the routing component. The screen model and the router qualified for
 * RoutingFragment are bound as instances on the builder, and build() then returns the component.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingComponent
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RoutingComponentBuilder {
    fun build(): RoutingComponent

    fun model(@BindsInstance model: RoutingScreenModel): RoutingComponentBuilder

    fun router(
        @BindsInstance
        @FragmentRouter(RoutingFragment::class)
        router: AppRouter
    ): RoutingComponentBuilder
}
