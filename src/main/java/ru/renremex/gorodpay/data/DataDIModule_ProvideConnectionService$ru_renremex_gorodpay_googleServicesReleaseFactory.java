/*
 * Creates a ConnectionService from the application Context and a DispatchersProvider. get() reads
 * both providers, Context first and then the dispatchers, and forwards them to
 * DataDIModule.INSTANCE. The returned service is checked for null. Nothing is kept here, so
 * repeated get() calls ask the module again.
 */
package ru.renremex.gorodpay.data;

import android.content.Context;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.netutils.connection.ConnectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDIModule_ProvideConnectionService$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<ConnectionService> {
  private final Provider<Context> appContextProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public DataDIModule_ProvideConnectionService$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Context> appContextProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ConnectionService get() {
    return provideConnectionService$ru_renremex_gorodpay_googleServicesRelease(appContextProvider.get(), dispatchersProvider.get());
  }

  public static DataDIModule_ProvideConnectionService$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Context> appContextProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new DataDIModule_ProvideConnectionService$ru_renremex_gorodpay_googleServicesReleaseFactory(appContextProvider, dispatchersProvider);
  }

  /**
   * This static form is for callers whose arguments are already resolved. It applies the same null
   * check as get(), so a null from the module surfaces here as NullPointerException.
   */
  public static ConnectionService provideConnectionService$ru_renremex_gorodpay_googleServicesRelease(Context appContext,
      DispatchersProvider dispatchersProvider) {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.provideConnectionService$ru_renremex_gorodpay_googleServicesRelease(appContext, dispatchersProvider));
  }
}
