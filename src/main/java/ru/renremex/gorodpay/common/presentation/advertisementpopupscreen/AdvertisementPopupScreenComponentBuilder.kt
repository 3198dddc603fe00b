/*
 * Builder contract for the popup's Dagger component: the fragment binds the router and the popup
 * model as instances, then calls build.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen

import dagger.BindsInstance
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface AdvertisementPopupScreenComponentBuilder {
    /**
     * The router is bound under the same FragmentRouter qualifier that the binder's store
     * parameter carries, so both must name this fragment class.
     */
    fun router(@BindsInstance @FragmentRouter(AdvertisementPopupScreenFragment::class) router: AppRouter): AdvertisementPopupScreenComponentBuilder

    fun model(@BindsInstance model: AdvertisementPopupScreenModel): AdvertisementPopupScreenComponentBuilder

    fun build(): AdvertisementPopupScreenComponent
}
