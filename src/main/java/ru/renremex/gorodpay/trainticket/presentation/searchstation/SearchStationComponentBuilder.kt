/*
 * Gathers the inputs for the search-station component: a router with the same
 * SearchStationFragment qualifier that SearchStationBinder injects, and the screen model. Each is
 * bound as an instance through a chained setter before build().
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationComponent
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationScreenModel

interface SearchStationComponentBuilder {
    fun build(): SearchStationComponent

    fun router(@BindsInstance @FragmentRouter(clazz = SearchStationFragment::class) router: AppRouter): SearchStationComponentBuilder

    fun model(@BindsInstance model: SearchStationScreenModel): SearchStationComponentBuilder
}
