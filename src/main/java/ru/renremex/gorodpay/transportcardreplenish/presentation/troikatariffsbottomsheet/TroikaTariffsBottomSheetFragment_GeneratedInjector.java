/*
 * Declares the single method through which a TroikaTariffsBottomSheetFragment receives its
 * injected members.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet;

public interface TroikaTariffsBottomSheetFragment_GeneratedInjector {
  void injectTroikaTariffsBottomSheetFragment(TroikaTariffsBottomSheetFragment troikaTariffsBottomSheetFragment);
}
