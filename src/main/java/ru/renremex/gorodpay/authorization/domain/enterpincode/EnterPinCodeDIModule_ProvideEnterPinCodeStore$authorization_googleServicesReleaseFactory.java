/*
 * Supplies the EnterPinCodeStore binding: get() takes an EnterPinCodeStoreFactory from the held
 * provider and passes it to the static provide method. That method calls the provider method on
 * the EnterPinCodeDIModule singleton and rejects a null result. create() is how a component wires
 * this factory. The static method can also be called directly once a store factory is already at
 * hand.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterPinCodeDIModule_ProvideEnterPinCodeStore$authorization_googleServicesReleaseFactory implements Factory<EnterPinCodeStore> {
  private final Provider<EnterPinCodeStoreFactory> factoryProvider;

  public EnterPinCodeDIModule_ProvideEnterPinCodeStore$authorization_googleServicesReleaseFactory(
      Provider<EnterPinCodeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EnterPinCodeStore get() {
    return provideEnterPinCodeStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static EnterPinCodeDIModule_ProvideEnterPinCodeStore$authorization_googleServicesReleaseFactory create(
      Provider<EnterPinCodeStoreFactory> factoryProvider) {
    return new EnterPinCodeDIModule_ProvideEnterPinCodeStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  public static EnterPinCodeStore provideEnterPinCodeStore$authorization_googleServicesRelease(
      EnterPinCodeStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null store fails here instead of reaching the code that asked for it.
    return Preconditions.checkNotNullFromProvides(EnterPinCodeDIModule.INSTANCE.provideEnterPinCodeStore$authorization_googleServicesRelease(factory));
  }
}
