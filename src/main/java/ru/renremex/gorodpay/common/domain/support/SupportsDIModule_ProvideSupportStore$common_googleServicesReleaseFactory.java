/*
 * Dagger factory that obtains a SupportStore by passing a SupportStoreFactory, taken from its
 * provider, to the provide method on the SupportsDIModule singleton object. Each get() calls that
 * module method again and holds nothing between calls.
 */
package ru.renremex.gorodpay.common.domain.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportsDIModule_ProvideSupportStore$common_googleServicesReleaseFactory implements Factory<SupportStore> {
  private final Provider<SupportStoreFactory> factoryProvider;

  public SupportsDIModule_ProvideSupportStore$common_googleServicesReleaseFactory(
      Provider<SupportStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SupportStore get() {
    return provideSupportStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static SupportsDIModule_ProvideSupportStore$common_googleServicesReleaseFactory create(
      Provider<SupportStoreFactory> factoryProvider) {
    return new SupportsDIModule_ProvideSupportStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static SupportStore provideSupportStore$common_googleServicesRelease(
      SupportStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so an injection site
    // never receives a null SupportStore.
    return Preconditions.checkNotNullFromProvides(SupportsDIModule.INSTANCE.provideSupportStore$common_googleServicesRelease(factory));
  }
}
