/*
 * Declares the one method through which an AdvertisementPopupScreenFragment gets its injected
 * members.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen;

public interface AdvertisementPopupScreenFragment_GeneratedInjector {
  void injectAdvertisementPopupScreenFragment(
      AdvertisementPopupScreenFragment advertisementPopupScreenFragment);
}
