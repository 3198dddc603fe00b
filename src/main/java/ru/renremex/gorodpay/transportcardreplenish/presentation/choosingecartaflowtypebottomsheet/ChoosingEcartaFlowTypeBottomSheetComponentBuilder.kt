/*
 * Builder contract for the ecarta flow-type bottom-sheet component. Callers hand in the
 * fragment-scoped router and the screen model through chained setters, then call build().
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import dagger.BindsInstance

import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreenModel

internal interface ChoosingEcartaFlowTypeBottomSheetComponentBuilder {
    fun build(): ChoosingEcartaFlowTypeBottomSheetComponent

    fun router(@BindsInstance @FragmentRouter(ChoosingEcartaFlowTypeBottomSheetFragment::class) router: AppRouter): ChoosingEcartaFlowTypeBottomSheetComponentBuilder

    /**
     * The screen model becomes injectable inside the component, and each setter returns the
     * builder so calls can be chained.
     */
    fun model(@BindsInstance model: ChoosingEcartaFlowTypeBottomSheetScreenModel): ChoosingEcartaFlowTypeBottomSheetComponentBuilder
}
