/*
 * Builds PaymentMethodsBottomSheetExecutor instances for Dagger from six dependency providers. The
 * constructor only stores the providers; each get() call resolves all six and passes them to
 * newInstance, which calls the executor constructor directly. Nothing is cached here, so every
 * get() yields a new executor object.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;

public final class PaymentMethodsBottomSheetExecutor_Factory implements Factory<PaymentMethodsBottomSheetExecutor> {
  /**
   * Each provider stays unresolved until get(), so dependencies are created or looked up only when
   * an executor is requested.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<PaymentMethodsRepository> repositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentMethodsBottomSheetExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<PaymentMethodsRepository> repositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PaymentMethodsBottomSheetExecutor get() {
    // Every call resolves each dependency from its provider again; if any provider throws, no
    // executor is created.
    return newInstance(dispatchersProvider.get(), repositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static wiring entry point equivalent to the constructor; it resolves nothing itself.
   */
  public static PaymentMethodsBottomSheetExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<PaymentMethodsRepository> repositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PaymentMethodsBottomSheetExecutor_Factory(dispatchersProvider, repositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build an executor without providers;
   * get() also routes through here, so construction happens in one place.
   */
  public static PaymentMethodsBottomSheetExecutor newInstance(DispatchersProvider dispatchersProvider,
      PaymentMethodsRepository repository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager) {
    // Argument order mirrors the executor constructor: dispatchers, repository, app state, app
    // events, error handler, analytics.
    return new PaymentMethodsBottomSheetExecutor(dispatchersProvider, repository, appStateSource, appEventsHandler, errorHandler, analyticsManager);
  }
}
