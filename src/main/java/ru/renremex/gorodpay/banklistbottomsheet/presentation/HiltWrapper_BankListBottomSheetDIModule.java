/*
 * Empty module whose includes pull BankListBottomSheetDIModule's bindings into the installing
 * component.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation;

import dagger.Module;

@Module(
    includes = BankListBottomSheetDIModule.class
)
public final class HiltWrapper_BankListBottomSheetDIModule {
}
