/*
 * Builds a FavoriteTransportComponent. The caller calls router() with the fragment-scoped
 * AppRouter, then calls build(), so the binder's qualified router can be injected.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport

import dagger.BindsInstance

import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface FavoriteTransportComponentBuilder {
    fun router(@BindsInstance @FragmentRouter(FavoriteTransportFragment::class) router: AppRouter): FavoriteTransportComponentBuilder
    fun build(): FavoriteTransportComponent
}
