/*
 * Declares the builder for the car details component: a screen model and a router bound to
 * RoutingCarDetailsFragment are supplied as instances, and build then creates the component.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import dagger.BindsInstance

import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsComponent
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RoutingCarDetailsComponentBuilder {

    fun model(@BindsInstance model: RoutingCarDetailsScreenModel): RoutingCarDetailsComponentBuilder
    /**
     * The qualifier matches the one on RoutingCarDetailsBinder's router parameter, so the binder
     * receives this router.
     */
    fun router(@FragmentRouter(RoutingCarDetailsFragment::class) @BindsInstance router: AppRouter): RoutingCarDetailsComponentBuilder

    fun build(): RoutingCarDetailsComponent
}
