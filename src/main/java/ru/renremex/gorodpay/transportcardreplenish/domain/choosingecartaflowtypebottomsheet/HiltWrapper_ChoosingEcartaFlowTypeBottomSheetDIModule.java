/*
 * Dagger module with no bindings of its own; it only includes
 * ChoosingEcartaFlowTypeBottomSheetDIModule.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet;

import dagger.Module;

@Module(
    includes = ChoosingEcartaFlowTypeBottomSheetDIModule.class
)
public final class HiltWrapper_ChoosingEcartaFlowTypeBottomSheetDIModule {
}
