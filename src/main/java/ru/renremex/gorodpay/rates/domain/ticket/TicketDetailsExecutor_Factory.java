/*
 * Dagger factory for TicketDetailsExecutor, which depends on dispatchers, the payment methods
 * repository and analytics. create stores the three providers, and get resolves them in field
 * order and hands them to newInstance, which calls the constructor positionally.
 */
package ru.renremex.gorodpay.rates.domain.ticket;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;

public final class TicketDetailsExecutor_Factory implements Factory<TicketDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Supplies the PaymentMethodsRepository from the payment cards data package, the one dependency
   * here not shared with the rates executor.
   */
  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TicketDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TicketDetailsExecutor get() {
    // Each call builds a separate TicketDetailsExecutor; sharing of the repository or analytics
    // depends on their own bindings.
    return newInstance(dispatchersProvider.get(), paymentMethodsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static TicketDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TicketDetailsExecutor_Factory(dispatchersProvider, paymentMethodsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Takes already resolved values, for callers outside the provider path; no argument is checked
   * for null.
   */
  public static TicketDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      PaymentMethodsRepository paymentMethodsRepository, AnalyticsManager analyticsManager) {
    return new TicketDetailsExecutor(dispatchersProvider, paymentMethodsRepository, analyticsManager);
  }
}
