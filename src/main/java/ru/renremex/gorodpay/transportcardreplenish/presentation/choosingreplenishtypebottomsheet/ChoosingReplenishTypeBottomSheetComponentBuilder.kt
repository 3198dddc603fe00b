/*
 * Declares the builder that the fragment uses to create the bottom sheet's component. The screen
 * model and a router qualified for this fragment are bound as instances, and then build() returns
 * the component.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

import dagger.BindsInstance
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel

/**
 * Строитель для `ChoosingReplenishTypeBottomSheetComponent`.
 */
internal interface ChoosingReplenishTypeBottomSheetComponentBuilder {

    /**
     * Binds the arguments passed from the previous screen so that the component's graph can inject
     * them. The fragment passes its lazily read args here.
     */
    fun model(@BindsInstance model: ChoosingReplenishTypeBottomSheetScreenModel): ChoosingReplenishTypeBottomSheetComponentBuilder

    /**
     * The qualifier is the same as on the binder's router parameter, so this instance is the one
     * injected there.
     */
    fun router(
        @BindsInstance @FragmentRouter(ChoosingReplenishTypeBottomSheetFragment::class) router: AppRouter,
    ): ChoosingReplenishTypeBottomSheetComponentBuilder

    /**
     * The fragment sets router and then model before it calls this, all in one chain.
     */
    fun build(): ChoosingReplenishTypeBottomSheetComponent
}
