/*
 * Declares the hook through which a component injects a ChooseCardTypeFragment.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype;

public interface ChooseCardTypeFragment_GeneratedInjector {
  void injectChooseCardTypeFragment(ChooseCardTypeFragment chooseCardTypeFragment);
}
