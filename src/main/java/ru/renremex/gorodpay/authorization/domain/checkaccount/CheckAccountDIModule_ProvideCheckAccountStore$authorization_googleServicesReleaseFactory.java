/*
 * Supplies the CheckAccountStore binding. get() obtains a CheckAccountStoreFactory from its
 * provider, hands it to the provide method on the CheckAccountDIModule singleton object and
 * returns the store that method builds. The static method follows the same path without a
 * Provider.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckAccountDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory implements Factory<CheckAccountStore> {
  private final Provider<CheckAccountStoreFactory> factoryProvider;

  public CheckAccountDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory(
      Provider<CheckAccountStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CheckAccountStore get() {
    return provideCheckAccountStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static CheckAccountDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory create(
      Provider<CheckAccountStoreFactory> factoryProvider) {
    return new CheckAccountDIModule_ProvideCheckAccountStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  public static CheckAccountStore provideCheckAccountStore$authorization_googleServicesRelease(
      CheckAccountStoreFactory factory) {
    // A null from the module method is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(CheckAccountDIModule.INSTANCE.provideCheckAccountStore$authorization_googleServicesRelease(factory));
  }
}
