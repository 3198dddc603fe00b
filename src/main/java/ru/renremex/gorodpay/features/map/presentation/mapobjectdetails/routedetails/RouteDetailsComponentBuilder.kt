/*
 * Dagger builder for the route details component; the router and the screen model are bound as
 * instances under the FragmentRouter qualifier for RouteDetailsFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsComponent
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface RouteDetailsComponentBuilder {
    @BindsInstance
    fun router(@FragmentRouter(RouteDetailsFragment::class) router: AppRouter): RouteDetailsComponentBuilder

    @BindsInstance
    fun model(@FragmentRouter(RouteDetailsFragment::class) model: RouteDetailsScreenModel): RouteDetailsComponentBuilder

    /**
     * In Dagger, build fails if a non-nullable bound instance was not set first.
     */
    fun build(): RouteDetailsComponent
}
