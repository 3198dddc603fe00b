/*
 * Empty module that only includes ChoosingReplenishTypeBottomSheetDIModule, so its bindings come
 * along.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet;

@dagger.Module(
    includes = ChoosingReplenishTypeBottomSheetDIModule.class
)
public final class HiltWrapper_ChoosingReplenishTypeBottomSheetDIModule {
}
