/*
 * Supplies an EnterCodeStore to Dagger: get() pulls an EnterCodeStoreFactory from the provider and
 * passes it to the shared INSTANCE of EnterCodeDIModule, whose provideCheckAccountStore method
 * builds the store.
 */
package ru.renremex.gorodpay.authorization.domain.entercode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterCodeDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory implements Factory<EnterCodeStore> {
  private final Provider<EnterCodeStoreFactory> factoryProvider;

  public EnterCodeDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory(
      Provider<EnterCodeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EnterCodeStore get() {
    // No caching: each call fetches the factory and asks the module again.
    return provideCheckAccountStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static EnterCodeDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory create(
      Provider<EnterCodeStoreFactory> factoryProvider) {
    return new EnterCodeDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Static path for callers that already hold a factory; checkNotNullFromProvides throws a
   * NullPointerException when the module returns null, instead of passing the null on.
   */
  public static EnterCodeStore provideCheckAccountStore$authorization_googleServicesRelease(
      EnterCodeStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(EnterCodeDIModule.INSTANCE.provideCheckAccountStore$authorization_googleServicesRelease(factory));
  }
}
