/*
 * Provides a view-model factory that holds a binder provider rather than a binder, which leaves
 * the creation of binders to the factory.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object RoutingPedestrianDetailsDIModule {
    @Provides
    internal fun provideVMFactory(
        provider: Provider<RoutingPedestrianDetailsBinder>
    ): ViewModelFactory<RoutingPedestrianDetailsBinder> = ViewModelFactory(provider)
}
