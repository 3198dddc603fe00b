/*
 * Empty module whose only role is to include ChoosingEcartaFlowTypeBottomSheetDIModule, so its
 * bindings come along.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet;

@dagger.Module(
    includes = ChoosingEcartaFlowTypeBottomSheetDIModule.class
)
public final class HiltWrapper_ChoosingEcartaFlowTypeBottomSheetDIModule {
}
