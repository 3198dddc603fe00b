/*
 * Declares the builder for the routing map details component. Callers bind a screen model and a
 * router as instances, then call build to get the component.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

import dagger.BindsInstance

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsComponent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RoutingMapDetailsComponentBuilder {

    fun model(@BindsInstance model: RoutingMapDetailsScreenModel): RoutingMapDetailsComponentBuilder

    /**
     * The router is bound under a qualifier tied to RoutingMapDetailsFragment, so injections
     * asking for that fragment's router get this instance.
     */
    fun router(@BindsInstance @FragmentRouter(RoutingMapDetailsFragment::class) router: AppRouter): RoutingMapDetailsComponentBuilder

    fun build(): RoutingMapDetailsComponent
}
