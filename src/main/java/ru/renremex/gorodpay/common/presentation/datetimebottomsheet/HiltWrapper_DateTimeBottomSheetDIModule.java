/*
 * Wraps DateTimeBottomSheetDIModule and adds no bindings of its own.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet;

@dagger.Module(
    includes = {
        DateTimeBottomSheetDIModule.class
    }
)
public final class HiltWrapper_DateTimeBottomSheetDIModule {
}
