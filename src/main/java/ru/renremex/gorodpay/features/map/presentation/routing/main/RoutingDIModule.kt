/*
 * Provides two things. One is the routing view-model factory, built from a Provider of
 * RoutingBinder rather than a single binder instance. The other is the routing child navigator,
 * taken from the flow Cicerone under ROUTING_CHILD_TAG and wrapped in RoutingChildCicerone.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@Module
internal object RoutingDIModule {

    @Provides
    internal fun provideVMFactory(
        provider: Provider<RoutingBinder>
    ): ViewModelFactory<RoutingBinder> = ViewModelFactory(provider)

    @Provides
    internal fun provideChildCicerone(
        flowCicerone: FlowCicerone<AppRouter>
    ): RoutingChildCicerone {
        return RoutingChildCicerone(flowCicerone.cicerone(ROUTING_CHILD_TAG))
    }
}
