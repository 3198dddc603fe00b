/*
 * Adds ActionBottomSheetDIModule to a graph by including it and declares nothing itself.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet;

@dagger.Module(
    includes = {
        ActionBottomSheetDIModule.class
    }
)
public final class HiltWrapper_ActionBottomSheetDIModule {
}
