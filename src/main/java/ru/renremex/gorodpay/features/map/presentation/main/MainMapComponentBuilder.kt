/*
 * Builder contract for MainMapComponent; call router before build so the graph holds the given
 * AppRouter instance.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.main.MainMapComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface MainMapComponentBuilder {
    fun build(): MainMapComponent

    /**
     * Binds the router under MainMapFragment's FragmentRouter qualifier, so only injection points
     * with that same qualifier receive it.
     */
    fun router(
        @BindsInstance
        @FragmentRouter(clazz = MainMapFragment::class)
        router: AppRouter
    ): MainMapComponentBuilder
}
