/*
 * Declares a single method that injects dependencies into a ChooseRegionFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion;

public interface ChooseRegionFragment_GeneratedInjector {
  void injectChooseRegionFragment(ChooseRegionFragment chooseRegionFragment);
}
