/*
 * Declares the hook that injects dependencies into a given LceStatePopupScreenFragment instance.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen;

public interface LceStatePopupScreenFragment_GeneratedInjector {
  void injectLceStatePopupScreenFragment(LceStatePopupScreenFragment lceStatePopupScreenFragment);
}
