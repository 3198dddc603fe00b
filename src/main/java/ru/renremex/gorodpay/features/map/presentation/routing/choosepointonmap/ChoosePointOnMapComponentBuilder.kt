/*
 * Builder interface for ChoosePointOnMapComponent that binds the fragment-qualified AppRouter as
 * an instance. router must be supplied before build so the binder's qualified router can be
 * injected.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface ChoosePointOnMapComponentBuilder {

    fun router(
        @BindsInstance
        @FragmentRouter(ChoosePointOnMapFragment::class)
        router: AppRouter
    ): ChoosePointOnMapComponentBuilder

    fun build(): ChoosePointOnMapComponent
}
