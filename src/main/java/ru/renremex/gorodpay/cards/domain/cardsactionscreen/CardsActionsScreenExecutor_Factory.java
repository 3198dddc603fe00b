/*
 * Builds a CardsActionsScreenExecutor from three Dagger providers: the analytics manager, the
 * initial CardsActionsScreenModel and the dispatchers. get() resolves each provider and passes the
 * results to newInstance. Callers holding ready objects can call newInstance directly, and create
 * wraps the providers. Every get() call constructs a new executor with the new operator, so any
 * sharing of dependencies comes only from the providers supplied.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class CardsActionsScreenExecutor_Factory implements Factory<CardsActionsScreenExecutor> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CardsActionsScreenModel> initialModelProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CardsActionsScreenExecutor_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CardsActionsScreenModel> initialModelProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardsActionsScreenExecutor get() {
    // Java evaluates arguments left to right, so the analytics manager is requested first, then
    // the initial model, then the dispatchers. This order matches the executor constructor's
    // parameters.
    return newInstance(analyticsManagerProvider.get(), initialModelProvider.get(), dispatchersProvider.get());
  }

  public static CardsActionsScreenExecutor_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CardsActionsScreenModel> initialModelProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CardsActionsScreenExecutor_Factory(analyticsManagerProvider, initialModelProvider, dispatchersProvider);
  }

  public static CardsActionsScreenExecutor newInstance(AnalyticsManager analyticsManager,
      CardsActionsScreenModel initialModel, DispatchersProvider dispatchers) {
    return new CardsActionsScreenExecutor(analyticsManager, initialModel, dispatchers);
  }
}
