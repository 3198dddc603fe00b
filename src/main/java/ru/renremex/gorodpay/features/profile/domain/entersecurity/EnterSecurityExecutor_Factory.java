/*
 * Builds EnterSecurityExecutor instances from five injected dependencies: dispatchers, the local
 * biometric manager, the app state source, the SMS code manager and analytics. The constructor
 * only stores the providers, and no dependency is resolved until get() runs, which hands the
 * resolved values to newInstance. create and newInstance are static entry points, so callers can
 * wrap providers or pass ready objects without going through get().
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.SmsCodeManager;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager;

public final class EnterSecurityExecutor_Factory implements Factory<EnterSecurityExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<LocalBiometricManager> biometricManagerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<SmsCodeManager> smsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EnterSecurityExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<LocalBiometricManager> biometricManagerProvider,
      Provider<AppStateSource> appStateSourceProvider, Provider<SmsCodeManager> smsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are kept unresolved, so building this factory never triggers construction of
    // its dependencies.
    this.dispatchersProvider = dispatchersProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EnterSecurityExecutor get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order.
    // Each call to get() queries all five again and returns a new executor.
    return newInstance(dispatchersProvider.get(), biometricManagerProvider.get(), appStateSourceProvider.get(), smsManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static EnterSecurityExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<LocalBiometricManager> biometricManagerProvider,
      Provider<AppStateSource> appStateSourceProvider, Provider<SmsCodeManager> smsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnterSecurityExecutor_Factory(dispatchersProvider, biometricManagerProvider, appStateSourceProvider, smsManagerProvider, analyticsManagerProvider);
  }

  public static EnterSecurityExecutor newInstance(DispatchersProvider dispatchersProvider,
      LocalBiometricManager biometricManager, AppStateSource appStateSource,
      SmsCodeManager smsManager, AnalyticsManager analyticsManager) {
    // The argument order must match the EnterSecurityExecutor constructor parameter by parameter.
    return new EnterSecurityExecutor(dispatchersProvider, biometricManager, appStateSource, smsManager, analyticsManager);
  }
}
