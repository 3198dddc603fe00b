/*
 * Empty Dagger module that only pulls GpbConfirmBottomSheetDIModule into the graph through
 * includes.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet;

import dagger.Module;

@Module(
    includes = GpbConfirmBottomSheetDIModule.class
)
public final class HiltWrapper_GpbConfirmBottomSheetDIModule {
}
