/*
 * Builds a LceStatePopupScreenExecutor for Dagger from a DispatchersProvider. get() resolves the
 * dispatcher provider and hands it to newInstance, which calls the executor's constructor
 * directly. Nothing is cached, so each get() yields a new executor.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LceStatePopupScreenExecutor_Factory implements Factory<LceStatePopupScreenExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public LceStatePopupScreenExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LceStatePopupScreenExecutor get() {
    return newInstance(dispatchersProvider.get());
  }

  public static LceStatePopupScreenExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LceStatePopupScreenExecutor_Factory(dispatchersProvider);
  }

  /**
   * Static so that code already holding a DispatchersProvider can build the executor without
   * wrapping it in a Provider.
   */
  public static LceStatePopupScreenExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new LceStatePopupScreenExecutor(dispatchersProvider);
  }
}
