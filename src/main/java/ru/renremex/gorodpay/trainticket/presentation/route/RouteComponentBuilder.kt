/*
 * Declares the Dagger builder inputs for RouteComponent: the route screen model and the router
 * bound to RouteFragment, both passed as bound instances before build is called.
 */
package ru.renremex.gorodpay.trainticket.presentation.route

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.route.RouteComponent
import ru.renremex.gorodpay.trainticket.domain.route.RouteScreenModel

interface RouteComponentBuilder {
    fun model(@BindsInstance model: RouteScreenModel): RouteComponentBuilder
    fun router(@BindsInstance @FragmentRouter(clazz = RouteFragment::class) router: AppRouter): RouteComponentBuilder
    fun build(): RouteComponent
}
