/*
 * Empty Dagger module that only pulls DateTimeBottomSheetDIModule into the graph through includes.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.Module;

@Module(
    includes = DateTimeBottomSheetDIModule.class
)
public final class HiltWrapper_DateTimeBottomSheetDIModule {
}
