/*
 * Builds the favorites component. The fragment-scoped router and the screen model are supplied as
 * bound instances through chained calls, and build then returns the FavoritesComponent.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesComponent
import ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface FavoritesComponentBuilder {

    fun router(@BindsInstance @FragmentRouter(FavoritesFragment::class) router: AppRouter): FavoritesComponentBuilder

    fun model(@BindsInstance model: FavoritesScreenModel): FavoritesComponentBuilder

    fun build(): FavoritesComponent
}
