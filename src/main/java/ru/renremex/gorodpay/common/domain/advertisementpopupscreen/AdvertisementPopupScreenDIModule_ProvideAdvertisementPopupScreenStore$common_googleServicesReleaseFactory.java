/*
 * Supplies an AdvertisementPopupScreenStore by resolving an AdvertisementPopupScreenStoreFactory
 * from the injected provider on each get and passing it to the provide method on
 * AdvertisementPopupScreenDIModule.INSTANCE. No store is kept here, so caching depends only on how
 * the module method and its scope behave. create wraps a provider without resolving it.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisementPopupScreenDIModule_ProvideAdvertisementPopupScreenStore$common_googleServicesReleaseFactory implements Factory<AdvertisementPopupScreenStore> {
  private final Provider<AdvertisementPopupScreenStoreFactory> factoryProvider;

  public AdvertisementPopupScreenDIModule_ProvideAdvertisementPopupScreenStore$common_googleServicesReleaseFactory(
      Provider<AdvertisementPopupScreenStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AdvertisementPopupScreenStore get() {
    return provideAdvertisementPopupScreenStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static AdvertisementPopupScreenDIModule_ProvideAdvertisementPopupScreenStore$common_googleServicesReleaseFactory create(
      Provider<AdvertisementPopupScreenStoreFactory> factoryProvider) {
    return new AdvertisementPopupScreenDIModule_ProvideAdvertisementPopupScreenStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static AdvertisementPopupScreenStore provideAdvertisementPopupScreenStore$common_googleServicesRelease(
      AdvertisementPopupScreenStoreFactory factory) {
    // checkNotNullFromProvides fails fast with a NullPointerException if the module method returns
    // null, instead of handing null to whatever injects the store.
    return Preconditions.checkNotNullFromProvides(AdvertisementPopupScreenDIModule.INSTANCE.provideAdvertisementPopupScreenStore$common_googleServicesRelease(factory));
  }
}
