/*
 * Including this module brings BankListBottomSheetDIModule and its store binding into the graph.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain;

import dagger.Module;

@Module(
    includes = BankListBottomSheetDIModule.class
)
public final class HiltWrapper_BankListBottomSheetDIModule {
}
