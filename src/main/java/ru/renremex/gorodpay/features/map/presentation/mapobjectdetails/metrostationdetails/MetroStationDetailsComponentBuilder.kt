/*
 * A Dagger component builder for the metro station details screen. The caller binds the screen
 * model and the fragment-qualified router as instances, then calls build.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsComponent
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface MetroStationDetailsComponentBuilder {
    fun model(@BindsInstance args: MetroStationDetailsScreenModel): MetroStationDetailsComponentBuilder

    /**
     * The qualifier must match the one on MetroStationDetailsBinder's router parameter, so that
     * this instance is the one injected there.
     */
    fun router(@BindsInstance @FragmentRouter(MetroStationDetailsFragment::class) router: AppRouter): MetroStationDetailsComponentBuilder
    fun build(): MetroStationDetailsComponent
}
