/*
 * Builder contract for the popup screen's component. The router and the screen model are bound as
 * instances before build is called. The router carries the same fragment-class qualifier that
 * marks the store injected into the binder.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen

import dagger.BindsInstance
import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface LceStatePopupScreenComponentBuilder {
    fun build(): LceStatePopupScreenComponent

    fun router(@BindsInstance @FragmentRouter(clazz = LceStatePopupScreenFragment::class) router: AppRouter): LceStatePopupScreenComponentBuilder

    fun model(@BindsInstance model: LceStatePopupScreenModel): LceStatePopupScreenComponentBuilder
}
