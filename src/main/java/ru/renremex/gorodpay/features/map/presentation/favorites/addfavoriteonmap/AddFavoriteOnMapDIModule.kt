/*
 * Dagger module that gives the screen a ViewModelFactory, which creates binders through a
 * Provider, and a child Cicerone for nested details navigation.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@Module
object AddFavoriteOnMapDIModule {
    @Provides
    internal fun provideVMFactory(provider: Provider<AddFavoriteOnMapBinder>) =
        ViewModelFactory(provider)

    /**
     * The "AddFavoriteOnMapFragmentChildRouter" key must match the name the binder passes to
     * navigateTo and newChain.
     */
    @Provides
    internal fun provideChildCicerone(flowCicerone: FlowCicerone<AppRouter>): AddFavoriteChildCicerone =
        AddFavoriteChildCicerone(flowCicerone.cicerone("AddFavoriteOnMapFragmentChildRouter"))
}
