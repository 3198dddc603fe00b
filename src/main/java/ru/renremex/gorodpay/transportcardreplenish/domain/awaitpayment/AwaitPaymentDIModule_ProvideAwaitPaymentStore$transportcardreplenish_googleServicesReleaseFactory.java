/*
 * Supplies an AwaitPaymentStore to Dagger. It takes an AwaitPaymentStoreFactory from its provider
 * and passes it to the singleton AwaitPaymentDIModule's provide method. get(), create() and the
 * static provide helper all share this path.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwaitPaymentDIModule_ProvideAwaitPaymentStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<AwaitPaymentStore> {
  private final Provider<AwaitPaymentStoreFactory> factoryProvider;

  public AwaitPaymentDIModule_ProvideAwaitPaymentStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<AwaitPaymentStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AwaitPaymentStore get() {
    return provideAwaitPaymentStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static AwaitPaymentDIModule_ProvideAwaitPaymentStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<AwaitPaymentStoreFactory> factoryProvider) {
    return new AwaitPaymentDIModule_ProvideAwaitPaymentStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static AwaitPaymentStore provideAwaitPaymentStore$transportcardreplenish_googleServicesRelease(
      AwaitPaymentStoreFactory factory) {
    // checkNotNullFromProvides throws when the module returns null, so a broken binding fails
    // during injection.
    return Preconditions.checkNotNullFromProvides(AwaitPaymentDIModule.INSTANCE.provideAwaitPaymentStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
