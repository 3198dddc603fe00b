/*
 * Dagger builder for StationDetailsComponent that binds the screen model and a router into the
 * graph before build is called.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsComponent
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface StationDetailsComponentBuilder {
    fun build(): StationDetailsComponent

    fun model(@BindsInstance model: StationDetailsScreenModel): StationDetailsComponentBuilder

    /**
     * The qualifier matches the binder's router parameter, so this instance is what
     * StationDetailsBinder receives.
     */
    fun router(@BindsInstance @FragmentRouter(StationDetailsFragment::class) router: AppRouter): StationDetailsComponentBuilder
}
