/*
 * Builder for the replenish feature's component: the screen model and the router are bound as
 * instances, and build returns the component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishScreenModel

interface TransportCardReplenishComponentBuilder {
    fun model(@BindsInstance model: TransportCardReplenishScreenModel): TransportCardReplenishComponentBuilder
    /**
     * The router is bound under a qualifier tied to the replenish fragment, which keeps it apart
     * from other AppRouter bindings.
     */
    fun router(@BindsInstance @FragmentRouter(TransportCardReplenishFragment::class) router: AppRouter): TransportCardReplenishComponentBuilder
    fun build(): TransportCardReplenishComponent
}
