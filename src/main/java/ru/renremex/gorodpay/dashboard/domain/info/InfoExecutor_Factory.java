/*
 * Creates InfoExecutor instances for Dagger from five providers covering dispatchers, NFC tag
 * handling, app state, municipality settings and analytics. get() resolves all five when it is
 * called and forwards them to newInstance, which invokes the executor constructor. Its
 * dependencies are a subset of the choose-card-type executor's, without app events, error handling
 * or the card services.
 */
package ru.renremex.gorodpay.dashboard.domain.info;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;

public final class InfoExecutor_Factory implements Factory<InfoExecutor> {
  /**
   * Kept as providers so that resolution waits until get(); none of them is read in the
   * constructor.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InfoExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public InfoExecutor get() {
    // Dependencies are resolved in InfoExecutor constructor order, and a new executor is
    // constructed on every call.
    return newInstance(dispatchersProvider.get(), nfcTagHandlerProvider.get(), appStateSourceProvider.get(), municipalitiesSettingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static InfoExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InfoExecutor_Factory(dispatchersProvider, nfcTagHandlerProvider, appStateSourceProvider, municipalitiesSettingsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * This order puts the NFC handler second, unlike the choose-card-type executor. It must match
   * InfoExecutor's constructor.
   */
  public static InfoExecutor newInstance(DispatchersProvider dispatchers,
      NfcTagHandler nfcTagHandler, AppStateSource appStateSource,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      AnalyticsManager analyticsManager) {
    return new InfoExecutor(dispatchers, nfcTagHandler, appStateSource, municipalitiesSettingsRepository, analyticsManager);
  }
}
