/*
 * Empty Dagger module that only includes the nested DateTimeBottomSheetExecutorsBindingsModule,
 * adding its executor bindings to the graph.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.Module;

@Module(
    includes = DateTimeBottomSheetDIModule.DateTimeBottomSheetExecutorsBindingsModule.class
)
public final class HiltWrapper_DateTimeBottomSheetDIModule_DateTimeBottomSheetExecutorsBindingsModule {
}
