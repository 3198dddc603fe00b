/*
 * Supplies an ExtendedReplenishStore to Dagger by taking an ExtendedReplenishStoreFactory from its
 * provider and passing it to the provide method on ExtendedReplenishDIModule.INSTANCE. get()
 * fetches the factory anew on each call and keeps nothing, so any reuse of the store depends on
 * how the providers involved are scoped.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendedReplenishDIModule_ProvideExtendedReplenishStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<ExtendedReplenishStore> {
  private final Provider<ExtendedReplenishStoreFactory> factoryProvider;

  public ExtendedReplenishDIModule_ProvideExtendedReplenishStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ExtendedReplenishStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ExtendedReplenishStore get() {
    return provideExtendedReplenishStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static ExtendedReplenishDIModule_ProvideExtendedReplenishStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ExtendedReplenishStoreFactory> factoryProvider) {
    return new ExtendedReplenishDIModule_ProvideExtendedReplenishStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static ExtendedReplenishStore provideExtendedReplenishStore$transportcardreplenish_googleServicesRelease(
      ExtendedReplenishStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so dependents never
    // receive a null store from this path.
    return Preconditions.checkNotNullFromProvides(ExtendedReplenishDIModule.INSTANCE.provideExtendedReplenishStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
