/*
 * Assembles the per-screen ride details component; the screen model and the fragment's router are
 * both bound into it as instances before build is called.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsComponent
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsScreenModel

internal interface RideDetailsComponentBuilder {

    fun model(@BindsInstance model: RideDetailsScreenModel): RideDetailsComponentBuilder

    fun router(
        @FragmentRouter(RideDetailsFragment::class) @BindsInstance router: AppRouter
    ): RideDetailsComponentBuilder

    /**
     * The fragment passes the built component to EntryPoints.get to reach the binder provider
     * through FeatureEntryPoint.
     */
    fun build(): RideDetailsComponent
}
