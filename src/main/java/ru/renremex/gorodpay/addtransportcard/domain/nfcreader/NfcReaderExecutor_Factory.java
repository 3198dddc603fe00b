/*
 * Builds NfcReaderExecutor instances for Dagger from three dependencies: a dispatchers provider,
 * an NFC tag handler and an analytics manager. create only stores the three providers without
 * resolving any of them. get pulls one value from each provider and hands them to newInstance,
 * which calls the constructor.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;

public final class NfcReaderExecutor_Factory implements Factory<NfcReaderExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NfcReaderExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NfcReaderExecutor get() {
    // Each call resolves all three providers anew and returns a new executor. The argument order
    // must match the constructor called in newInstance.
    return newInstance(dispatchersProvider.get(), nfcTagHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static NfcReaderExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NfcReaderExecutor_Factory(dispatchersProvider, nfcTagHandlerProvider, analyticsManagerProvider);
  }

  /**
   * newInstance lets code that already holds the three dependencies build an executor without
   * going through providers.
   */
  public static NfcReaderExecutor newInstance(DispatchersProvider dispatchersProvider,
      NfcTagHandler nfcTagHandler, AnalyticsManager analyticsManager) {
    return new NfcReaderExecutor(dispatchersProvider, nfcTagHandler, analyticsManager);
  }
}
