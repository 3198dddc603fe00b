/*
 * Supplies the ru.dgis.sdk Context from the Android application context and LogOptions, by
 * delegating to provideDGis on the PresentationDIModule singleton. get resolves both providers,
 * the app context first and the log options second, and then calls the static provide method.
 * LogOptions is the same type that PresentationDIModule_ProvideLogOptions supplies.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dgis.sdk.Context;
import ru.dgis.sdk.platform.LogOptions;

public final class PresentationDIModule_ProvideDGis$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Context> {
  /**
   * This is typed as android.content.Context in full because the imported Context name refers to
   * the ru.dgis.sdk class.
   */
  private final Provider<android.content.Context> appContextProvider;

  private final Provider<LogOptions> logOptionsProvider;

  public PresentationDIModule_ProvideDGis$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<android.content.Context> appContextProvider,
      Provider<LogOptions> logOptionsProvider) {
    this.appContextProvider = appContextProvider;
    this.logOptionsProvider = logOptionsProvider;
  }

  @Override
  public Context get() {
    return provideDGis$ru_renremex_gorodpay_googleServicesRelease(appContextProvider.get(), logOptionsProvider.get());
  }

  public static PresentationDIModule_ProvideDGis$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<android.content.Context> appContextProvider,
      Provider<LogOptions> logOptionsProvider) {
    return new PresentationDIModule_ProvideDGis$ru_renremex_gorodpay_googleServicesReleaseFactory(appContextProvider, logOptionsProvider);
  }

  public static Context provideDGis$ru_renremex_gorodpay_googleServicesRelease(
      android.content.Context appContext, LogOptions logOptions) {
    // Null results are rejected with a NullPointerException before the SDK context reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(PresentationDIModule.INSTANCE.provideDGis$ru_renremex_gorodpay_googleServicesRelease(appContext, logOptions));
  }
}
