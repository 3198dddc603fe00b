/*
 * Builds a CheckUncommitedInvoiceIdInteractor from an AppStateSource and a TransportCardsService,
 * each taken from its Dagger provider. The provider named replenishServiceProvider is the one that
 * supplies the TransportCardsService. get() resolves both providers and delegates to newInstance,
 * which calls the interactor constructor with the same two arguments.
 */
package ru.renremex.gorodpay.cards.domain.transportcards;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

public final class CheckUncommitedInvoiceIdInteractor_Factory implements Factory<CheckUncommitedInvoiceIdInteractor> {
  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<TransportCardsService> replenishServiceProvider;

  public CheckUncommitedInvoiceIdInteractor_Factory(
      Provider<AppStateSource> appStateSourceProvider,
      Provider<TransportCardsService> replenishServiceProvider) {
    this.appStateSourceProvider = appStateSourceProvider;
    this.replenishServiceProvider = replenishServiceProvider;
  }

  @Override
  public CheckUncommitedInvoiceIdInteractor get() {
    // The app state source is requested before the transport cards service, which is also the
    // order of the constructor's parameters. A new interactor is built on every call, so any
    // sharing of the two dependencies comes only from the providers.
    return newInstance(appStateSourceProvider.get(), replenishServiceProvider.get());
  }

  public static CheckUncommitedInvoiceIdInteractor_Factory create(
      Provider<AppStateSource> appStateSourceProvider,
      Provider<TransportCardsService> replenishServiceProvider) {
    return new CheckUncommitedInvoiceIdInteractor_Factory(appStateSourceProvider, replenishServiceProvider);
  }

  public static CheckUncommitedInvoiceIdInteractor newInstance(AppStateSource appStateSource,
      TransportCardsService replenishService) {
    return new CheckUncommitedInvoiceIdInteractor(appStateSource, replenishService);
  }
}
