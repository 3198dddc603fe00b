/*
 * Supplies a ChangingCardsOrderStore by getting a ChangingCardsOrderStoreFactory from its provider
 * and passing it to ChangingCardsOrderDIModule.INSTANCE. The static provide method holds that
 * logic, so it can be called without a Provider.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangingCardsOrderDIModule_ProvideChangingCardsOrderStore$dashboard_googleServicesReleaseFactory implements Factory<ChangingCardsOrderStore> {
  private final Provider<ChangingCardsOrderStoreFactory> factoryProvider;

  public ChangingCardsOrderDIModule_ProvideChangingCardsOrderStore$dashboard_googleServicesReleaseFactory(
      Provider<ChangingCardsOrderStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChangingCardsOrderStore get() {
    // There is no caching, so each get() fetches a factory and asks the module again.
    return provideChangingCardsOrderStore$dashboard_googleServicesRelease(factoryProvider.get());
  }

  public static ChangingCardsOrderDIModule_ProvideChangingCardsOrderStore$dashboard_googleServicesReleaseFactory create(
      Provider<ChangingCardsOrderStoreFactory> factoryProvider) {
    return new ChangingCardsOrderDIModule_ProvideChangingCardsOrderStore$dashboard_googleServicesReleaseFactory(factoryProvider);
  }

  public static ChangingCardsOrderStore provideChangingCardsOrderStore$dashboard_googleServicesRelease(
      ChangingCardsOrderStoreFactory factory) {
    // If the module returns null, a NullPointerException is raised here instead of a null store
    // reaching its users.
    return Preconditions.checkNotNullFromProvides(ChangingCardsOrderDIModule.INSTANCE.provideChangingCardsOrderStore$dashboard_googleServicesRelease(factory));
  }
}
