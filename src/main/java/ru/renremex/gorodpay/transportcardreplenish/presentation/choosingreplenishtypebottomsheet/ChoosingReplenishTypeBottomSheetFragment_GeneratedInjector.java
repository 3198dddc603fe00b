/*
 * Declares one method by which a component injects a ChoosingReplenishTypeBottomSheetFragment
 * instance handed to it.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet;

public interface ChoosingReplenishTypeBottomSheetFragment_GeneratedInjector {
  void injectChoosingReplenishTypeBottomSheetFragment(
      ChoosingReplenishTypeBottomSheetFragment choosingReplenishTypeBottomSheetFragment);
}
