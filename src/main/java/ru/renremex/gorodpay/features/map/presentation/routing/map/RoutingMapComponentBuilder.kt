/*
 * Builder contract for RoutingMapComponent: the screen model and the router are bound as
 * instances, and then build creates the component.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapComponent
import ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RoutingMapComponentBuilder {

    fun build(): RoutingMapComponent

    fun model(@BindsInstance model: RoutingMapScreenModel): RoutingMapComponentBuilder

    /**
     * The router carries the RoutingMapFragment qualifier, which is the qualifier
     * RoutingMapBinder's constructor asks for.
     */
    fun router(@BindsInstance @FragmentRouter(RoutingMapFragment::class) router: AppRouter): RoutingMapComponentBuilder

}
