/*
 * Dagger component builder for the add-favorite screen: the caller binds the fragment's router and
 * the screen model as instances, then calls build.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapComponent
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface AddFavoriteOnMapComponentBuilder {
    fun build(): AddFavoriteOnMapComponent

    /**
     * The FragmentRouter qualifier here matches the one AddFavoriteOnMapBinder uses to request its
     * router.
     */
    fun router(@BindsInstance @FragmentRouter(clazz = AddFavoriteOnMapFragment::class) router: AppRouter): AddFavoriteOnMapComponentBuilder

    /**
     * Returns the builder, so the bindings can be chained before build.
     */
    fun model(@BindsInstance model: AddFavoriteOnMapScreenModel): AddFavoriteOnMapComponentBuilder
}
