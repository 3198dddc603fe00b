/*
 * Builds the SolvencyCheckStore by passing a SolvencyCheckStoreFactory to the provider method of
 * SolvencyCheckDIModule. It is the last step in a chain that can run from the executor through the
 * store factory to the store.
 */
package ru.renremex.gorodpay.solvencycheck.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolvencyCheckDIModule_ProvideSolvencyCheckStore$solvencycheck_googleServicesReleaseFactory implements Factory<SolvencyCheckStore> {
  /**
   * A new SolvencyCheckStoreFactory is requested on every get(), and the module method runs again
   * each time; this class does no caching.
   */
  private final Provider<SolvencyCheckStoreFactory> factoryProvider;

  public SolvencyCheckDIModule_ProvideSolvencyCheckStore$solvencycheck_googleServicesReleaseFactory(
      Provider<SolvencyCheckStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SolvencyCheckStore get() {
    return provideSolvencyCheckStore$solvencycheck_googleServicesRelease(factoryProvider.get());
  }

  public static SolvencyCheckDIModule_ProvideSolvencyCheckStore$solvencycheck_googleServicesReleaseFactory create(
      Provider<SolvencyCheckStoreFactory> factoryProvider) {
    return new SolvencyCheckDIModule_ProvideSolvencyCheckStore$solvencycheck_googleServicesReleaseFactory(factoryProvider);
  }

  public static SolvencyCheckStore provideSolvencyCheckStore$solvencycheck_googleServicesRelease(
      SolvencyCheckStoreFactory factory) {
    // checkNotNullFromProvides turns a null store from the module into a NullPointerException at
    // injection time instead of letting a null reach the caller.
    return Preconditions.checkNotNullFromProvides(SolvencyCheckDIModule.INSTANCE.provideSolvencyCheckStore$solvencycheck_googleServicesRelease(factory));
  }
}
