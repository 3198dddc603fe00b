/*
 * Dagger factory for PurchaseSuccessExecutor, whose only dependency is the DispatchersProvider;
 * unlike the rates and ticket executors it gets no repository, analytics or initial model.
 */
package ru.renremex.gorodpay.rates.domain.success;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSuccessExecutor_Factory implements Factory<PurchaseSuccessExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public PurchaseSuccessExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PurchaseSuccessExecutor get() {
    // Resolves the dispatchers provider and builds a new executor on every call.
    return newInstance(dispatchersProvider.get());
  }

  public static PurchaseSuccessExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PurchaseSuccessExecutor_Factory(dispatchersProvider);
  }

  /**
   * Used directly when a DispatchersProvider is already at hand.
   */
  public static PurchaseSuccessExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new PurchaseSuccessExecutor(dispatchersProvider);
  }
}
