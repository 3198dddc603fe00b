/*
 * Dagger module supplying the map screen's view-model factory and a child Cicerone obtained from
 * the flow-level FlowCicerone.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import com.dravotra.mvi.ViewModelFactory
import com.github.terrakok.cicerone.Cicerone
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@Module
object MainMapDIModule {
    /**
     * Hands the factory the Provider rather than a built binder, so binders are fetched only when
     * the factory asks for one.
     */
    @Provides
    internal fun provideVMFactory(provider: Provider<MainMapBinder>): ViewModelFactory<MainMapBinder> =
        ViewModelFactory(
            provider
        )

    /**
     * The fixed name string is the key passed to the flow Cicerone for this child router.
     */
    @Provides
    internal fun provideChildCicerone(flowCicerone: FlowCicerone<AppRouter>): Cicerone<AppRouter> =
        flowCicerone.cicerone("MainMapFragmentChildRouter")
}
