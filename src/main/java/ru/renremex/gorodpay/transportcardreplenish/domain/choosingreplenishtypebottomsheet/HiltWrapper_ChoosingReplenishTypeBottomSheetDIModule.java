/*
 * Dagger module with no bindings of its own; it only includes
 * ChoosingReplenishTypeBottomSheetDIModule.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet;

import dagger.Module;

@Module(
    includes = ChoosingReplenishTypeBottomSheetDIModule.class
)
public final class HiltWrapper_ChoosingReplenishTypeBottomSheetDIModule {
}
