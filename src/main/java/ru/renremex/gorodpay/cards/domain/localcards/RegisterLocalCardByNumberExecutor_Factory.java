/*
 * Builds a RegisterLocalCardByNumberExecutor from a DispatchersProvider and a CardsService, each
 * taken from its Dagger provider. get() resolves both providers and passes the results to
 * newInstance. Callers with ready objects can call newInstance directly, and create wraps the
 * providers.
 */
package ru.renremex.gorodpay.cards.domain.localcards;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.common.CardsService;

public final class RegisterLocalCardByNumberExecutor_Factory implements Factory<RegisterLocalCardByNumberExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<CardsService> cardsServiceProvider;

  public RegisterLocalCardByNumberExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<CardsService> cardsServiceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardsServiceProvider = cardsServiceProvider;
  }

  @Override
  public RegisterLocalCardByNumberExecutor get() {
    // The dispatchers are requested before the card service, in the order of the executor
    // constructor's parameters, and every call constructs a new executor.
    return newInstance(dispatchersProvider.get(), cardsServiceProvider.get());
  }

  public static RegisterLocalCardByNumberExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<CardsService> cardsServiceProvider) {
    return new RegisterLocalCardByNumberExecutor_Factory(dispatchersProvider, cardsServiceProvider);
  }

  public static RegisterLocalCardByNumberExecutor newInstance(DispatchersProvider dispatchers,
      CardsService cardsService) {
    return new RegisterLocalCardByNumberExecutor(dispatchers, cardsService);
  }
}
