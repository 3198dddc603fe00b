/*
 * Supplies a CreatePinCodeStore to Dagger: get() takes a CreatePinCodeStoreFactory from the
 * injected provider, hands it to the module's shared INSTANCE, and rejects a null result.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePinCodeDIModule_ProvideCreatePinCodeStore$authorization_googleServicesReleaseFactory implements Factory<CreatePinCodeStore> {
  private final Provider<CreatePinCodeStoreFactory> factoryProvider;

  public CreatePinCodeDIModule_ProvideCreatePinCodeStore$authorization_googleServicesReleaseFactory(
      Provider<CreatePinCodeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CreatePinCodeStore get() {
    // No caching happens here, so each call fetches the factory again and asks the module for a
    // new store.
    return provideCreatePinCodeStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static CreatePinCodeDIModule_ProvideCreatePinCodeStore$authorization_googleServicesReleaseFactory create(
      Provider<CreatePinCodeStoreFactory> factoryProvider) {
    return new CreatePinCodeDIModule_ProvideCreatePinCodeStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Static entry point for callers that already hold a factory; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so callers never receive a null store.
   */
  public static CreatePinCodeStore provideCreatePinCodeStore$authorization_googleServicesRelease(
      CreatePinCodeStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(CreatePinCodeDIModule.INSTANCE.provideCreatePinCodeStore$authorization_googleServicesRelease(factory));
  }
}
