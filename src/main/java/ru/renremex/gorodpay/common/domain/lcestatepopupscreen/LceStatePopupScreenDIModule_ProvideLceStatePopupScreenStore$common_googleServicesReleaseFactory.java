/*
 * Supplies a LceStatePopupScreenStore to Dagger by resolving a LceStatePopupScreenStoreFactory and
 * passing it to the provide method on LceStatePopupScreenDIModule.INSTANCE. No store is cached
 * here, so every get() repeats both the factory lookup and the module call.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LceStatePopupScreenDIModule_ProvideLceStatePopupScreenStore$common_googleServicesReleaseFactory implements Factory<LceStatePopupScreenStore> {
  private final Provider<LceStatePopupScreenStoreFactory> factoryProvider;

  public LceStatePopupScreenDIModule_ProvideLceStatePopupScreenStore$common_googleServicesReleaseFactory(
      Provider<LceStatePopupScreenStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LceStatePopupScreenStore get() {
    // The factory is resolved on each call rather than in the constructor, so the provider chain
    // is only walked when a store is actually requested.
    return provideLceStatePopupScreenStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static LceStatePopupScreenDIModule_ProvideLceStatePopupScreenStore$common_googleServicesReleaseFactory create(
      Provider<LceStatePopupScreenStoreFactory> factoryProvider) {
    return new LceStatePopupScreenDIModule_ProvideLceStatePopupScreenStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static LceStatePopupScreenStore provideLceStatePopupScreenStore$common_googleServicesRelease(
      LceStatePopupScreenStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store fails
    // at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(LceStatePopupScreenDIModule.INSTANCE.provideLceStatePopupScreenStore$common_googleServicesRelease(factory));
  }
}
