/*
 * Declares one method by which a component injects a ChoosingEcartaFlowTypeBottomSheetFragment
 * instance handed to it.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet;

public interface ChoosingEcartaFlowTypeBottomSheetFragment_GeneratedInjector {
  void injectChoosingEcartaFlowTypeBottomSheetFragment(
      ChoosingEcartaFlowTypeBottomSheetFragment choosingEcartaFlowTypeBottomSheetFragment);
}
