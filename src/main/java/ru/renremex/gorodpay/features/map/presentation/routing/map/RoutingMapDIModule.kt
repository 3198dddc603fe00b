/*
 * Dagger module that supplies the binder-backed ViewModel factory and the child Cicerone for
 * routing map screens.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@Module
object RoutingMapDIModule {

    /**
     * Passes the Provider instead of a binder, so the factory decides when a binder is obtained.
     */
    @Provides
    internal fun provideVMFactory(provider: Provider<RoutingMapBinder>) =
        ViewModelFactory(provider)

    /**
     * Takes the Cicerone under ROUTING_MAP_CHILD_ROUTER_TAG, the same tag RoutingMapBinder
     * navigates with.
     */
    @Provides
    internal fun provideChildCicerone(
        flowCicerone: FlowCicerone<AppRouter>,
    ) = RoutingMapChildCicerone(
        flowCicerone.cicerone(ROUTING_MAP_CHILD_ROUTER_TAG),
    )
}
