/*
 * Declares the builder for the public transport details component: the router and the screen model
 * are bound as instances, then build creates the component. The router carries the same
 * FragmentRouter qualifier that the binder injects, so it is the router the binder receives.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import dagger.BindsInstance

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsComponent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RoutingPublicTransportDetailsComponentBuilder {
    fun router(
        @BindsInstance
        @FragmentRouter(RoutingPublicTransportDetailsFragment::class)
        router: AppRouter
    ): RoutingPublicTransportDetailsComponentBuilder

    fun model(
        @BindsInstance
        model: RoutingPublicTransportDetailsScreenModel
    ): RoutingPublicTransportDetailsComponentBuilder

    fun build(): RoutingPublicTransportDetailsComponent
}
