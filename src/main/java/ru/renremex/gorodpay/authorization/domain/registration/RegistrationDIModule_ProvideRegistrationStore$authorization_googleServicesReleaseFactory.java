/*
 * Supplies RegistrationStore instances by resolving a RegistrationStoreFactory and passing it to
 * the provide method on RegistrationDIModule's shared INSTANCE. Callers that already have a
 * factory can call the static provide method directly.
 */
package ru.renremex.gorodpay.authorization.domain.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationDIModule_ProvideRegistrationStore$authorization_googleServicesReleaseFactory implements Factory<RegistrationStore> {
  private final Provider<RegistrationStoreFactory> factoryProvider;

  public RegistrationDIModule_ProvideRegistrationStore$authorization_googleServicesReleaseFactory(
      Provider<RegistrationStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RegistrationStore get() {
    // The factory is resolved on each get, so every request reruns the module method.
    return provideRegistrationStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static RegistrationDIModule_ProvideRegistrationStore$authorization_googleServicesReleaseFactory create(
      Provider<RegistrationStoreFactory> factoryProvider) {
    return new RegistrationDIModule_ProvideRegistrationStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  public static RegistrationStore provideRegistrationStore$authorization_googleServicesRelease(
      RegistrationStoreFactory factory) {
    // A null result from the module method stops here with a NullPointerException rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(RegistrationDIModule.INSTANCE.provideRegistrationStore$authorization_googleServicesRelease(factory));
  }
}
