/*
 * A Dagger builder for the place details component. The router and the initial screen model are
 * bound as instances, and build creates the PlaceDetailsComponent. The router carries the same
 * FragmentRouter qualifier that PlaceDetailsBinder injects.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import dagger.BindsInstance

import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsComponent
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface PlaceDetailsComponentBuilder {

    fun build(): PlaceDetailsComponent

    fun router(@BindsInstance @FragmentRouter(PlaceDetailsFragment::class) router: AppRouter): PlaceDetailsComponentBuilder

    fun model(@BindsInstance initialModel: PlaceDetailsScreenModel): PlaceDetailsComponentBuilder
}
