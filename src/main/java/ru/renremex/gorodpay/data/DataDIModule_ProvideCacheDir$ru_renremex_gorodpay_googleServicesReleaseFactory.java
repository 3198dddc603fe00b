/*
 * Builds a CacheDir from the application Context. get() fetches the Context from its provider on
 * every call and passes it to DataDIModule.INSTANCE, so each call yields whatever the module
 * returns, with null rejected.
 */
package ru.renremex.gorodpay.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.CacheDir;

public final class DataDIModule_ProvideCacheDir$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<CacheDir> {
  private final Provider<Context> appContextProvider;

  public DataDIModule_ProvideCacheDir$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CacheDir get() {
    return provideCacheDir$ru_renremex_gorodpay_googleServicesRelease(appContextProvider.get());
  }

  public static DataDIModule_ProvideCacheDir$ru_renremex_gorodpay_googleServicesReleaseFactory create(Provider<Context> appContextProvider) {
    return new DataDIModule_ProvideCacheDir$ru_renremex_gorodpay_googleServicesReleaseFactory(appContextProvider);
  }

  /**
   * This static entry point lets callers that already hold a Context skip the factory object;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CacheDir provideCacheDir$ru_renremex_gorodpay_googleServicesRelease(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.provideCacheDir$ru_renremex_gorodpay_googleServicesRelease(appContext));
  }
}
