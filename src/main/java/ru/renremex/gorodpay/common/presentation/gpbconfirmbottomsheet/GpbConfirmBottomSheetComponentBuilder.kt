/*
 * Builds the per-sheet dependency component by binding the sheet's model and its router as
 * instances the graph can inject. The fragment sets both before calling build.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet

import dagger.BindsInstance
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface GpbConfirmBottomSheetComponentBuilder {

    fun model(
        @BindsInstance model: GpbConfirmBottomSheetModel,
    ): GpbConfirmBottomSheetComponentBuilder

    /**
     * The qualifier here matches the one on the binder's store parameter, which ties this router
     * to this fragment's graph.
     */
    fun router(
        @BindsInstance @FragmentRouter(GpbConfirmBottomSheetFragment::class) router: AppRouter,
    ): GpbConfirmBottomSheetComponentBuilder

    fun build(): GpbConfirmBottomSheetComponent
}
