/*
 * Creates NfcInformationExecutor instances for Dagger. Its only dependency is a
 * DispatchersProvider, which is resolved on each get() and passed through newInstance to the
 * constructor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcInformationExecutor_Factory implements Factory<NfcInformationExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public NfcInformationExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NfcInformationExecutor get() {
    // Builds a new executor on every call, since this class keeps no instance.
    return newInstance(dispatchersProvider.get());
  }

  public static NfcInformationExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NfcInformationExecutor_Factory(dispatchersProvider);
  }

  /**
   * Lets an executor be built without a provider when a DispatchersProvider is already at hand.
   */
  public static NfcInformationExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new NfcInformationExecutor(dispatchersProvider);
  }
}
