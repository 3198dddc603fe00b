/*
 * Declares the Dagger builder for the favorite places component. It binds the screen router as an
 * instance qualified for FavoritePlacesFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface FavoritePlacesComponentBuilder {

    /**
     * This must be called before build, so that the qualified AppRouter can be injected into the
     * binder.
     */
    fun router(@BindsInstance @FragmentRouter(FavoritePlacesFragment::class) router: AppRouter): FavoritePlacesComponentBuilder

    fun build(): FavoritePlacesComponent
}
