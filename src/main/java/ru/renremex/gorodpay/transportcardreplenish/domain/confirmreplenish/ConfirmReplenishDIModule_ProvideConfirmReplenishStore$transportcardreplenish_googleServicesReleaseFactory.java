/*
 * Supplies the ConfirmReplenishStore binding: get() asks a Provider for a
 * ConfirmReplenishStoreFactory and passes it to the provide method on
 * ConfirmReplenishDIModule.INSTANCE. Nothing is cached here, so every get() resolves the factory
 * again and calls the module again.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmReplenishDIModule_ProvideConfirmReplenishStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<ConfirmReplenishStore> {
  private final Provider<ConfirmReplenishStoreFactory> factoryProvider;

  public ConfirmReplenishDIModule_ProvideConfirmReplenishStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ConfirmReplenishStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConfirmReplenishStore get() {
    return provideConfirmReplenishStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static ConfirmReplenishDIModule_ProvideConfirmReplenishStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ConfirmReplenishStoreFactory> factoryProvider) {
    return new ConfirmReplenishDIModule_ProvideConfirmReplenishStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static ConfirmReplenishStore provideConfirmReplenishStore$transportcardreplenish_googleServicesRelease(final ConfirmReplenishStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null store fails here instead of reaching the code that injects it.
    return Preconditions.checkNotNullFromProvides(ConfirmReplenishDIModule.INSTANCE.provideConfirmReplenishStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
