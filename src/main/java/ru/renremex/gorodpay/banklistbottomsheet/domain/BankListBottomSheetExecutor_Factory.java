/*
 * Assembles a BankListBottomSheetExecutor from seven dependencies. They are a dispatchers
 * provider, the app state source and event handler, an error handler, the bank-apps manager and
 * repository, and the screen model the executor starts from. get() resolves every provider and
 * calls newInstance, so each call yields a new executor. That executor is what
 * BankListBottomSheetStoreFactory_Factory injects into the store factory.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager.BankAppsManager;
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsRepository;
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetScreenModel;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

public final class BankListBottomSheetExecutor_Factory implements Factory<BankListBottomSheetExecutor> {
  /**
   * All seven provider fields are written once in the constructor and only read in get().
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BankAppsManager> bankAppsManagerProvider;

  /**
   * Its binding is resolved through BankAppsRepositoryImpl_Factory's product type, so an executor
   * request also pulls a ReplicaClient and both network services.
   */
  private final Provider<BankAppsRepository> bankAppsRepositoryProvider;

  /**
   * Supplies the starting BankListBottomSheetScreenModel. Whether it is shared or new per executor
   * depends on its binding, not on this factory.
   */
  private final Provider<BankListBottomSheetScreenModel> initialModelProvider;

  public BankListBottomSheetExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BankAppsManager> bankAppsManagerProvider,
      Provider<BankAppsRepository> bankAppsRepositoryProvider,
      Provider<BankListBottomSheetScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.bankAppsManagerProvider = bankAppsManagerProvider;
    this.bankAppsRepositoryProvider = bankAppsRepositoryProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public BankListBottomSheetExecutor get() {
    // Providers are asked in constructor order. All seven parameter types differ, so an argument
    // order that does not match BankListBottomSheetExecutor's constructor fails to compile rather
    // than silently swapping values.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), bankAppsManagerProvider.get(), bankAppsRepositoryProvider.get(), initialModelProvider.get());
  }

  /**
   * create only stores the providers. Nothing is resolved until get() is called.
   */
  public static BankListBottomSheetExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BankAppsManager> bankAppsManagerProvider,
      Provider<BankAppsRepository> bankAppsRepositoryProvider,
      Provider<BankListBottomSheetScreenModel> initialModelProvider) {
    return new BankListBottomSheetExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, bankAppsManagerProvider, bankAppsRepositoryProvider, initialModelProvider);
  }

  /**
   * Direct construction path for callers that already hold all seven values; the arguments are
   * forwarded in the same order.
   */
  public static BankListBottomSheetExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      BankAppsManager bankAppsManager, BankAppsRepository bankAppsRepository,
      BankListBottomSheetScreenModel initialModel) {
    return new BankListBottomSheetExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, bankAppsManager, bankAppsRepository, initialModel);
  }
}
