/*
 * Empty Dagger module that only includes the nested GpbConfirmExecutorsBindingsModule, adding its
 * executor bindings to the graph.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet;

import dagger.Module;

@Module(
    includes = GpbConfirmBottomSheetDIModule.GpbConfirmExecutorsBindingsModule.class
)
public final class HiltWrapper_GpbConfirmBottomSheetDIModule_GpbConfirmExecutorsBindingsModule {
}
