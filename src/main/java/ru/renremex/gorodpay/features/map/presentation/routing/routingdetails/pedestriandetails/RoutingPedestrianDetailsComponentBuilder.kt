/*
 * Declares the builder that binds the screen model and the fragment-qualified router into the
 * pedestrian details component before it is built.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsComponent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RoutingPedestrianDetailsComponentBuilder {
    fun build(): RoutingPedestrianDetailsComponent

    fun model(@BindsInstance model: RoutingPedestrianDetailsScreenModel): RoutingPedestrianDetailsComponentBuilder

    /**
     * The qualifier matches the binder's constructor parameter, so the binder receives exactly
     * this router.
     */
    fun router(@BindsInstance @FragmentRouter(RoutingPedestrianDetailsFragment::class) router: AppRouter): RoutingPedestrianDetailsComponentBuilder
}
