/*
 * Dagger factory for TroikaTariffsBottomSheetExecutor, whose only dependency is a
 * DispatchersProvider. get resolves that provider and calls newInstance, which builds a new
 * executor on each call.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TroikaTariffsBottomSheetExecutor_Factory implements Factory<TroikaTariffsBottomSheetExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public TroikaTariffsBottomSheetExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TroikaTariffsBottomSheetExecutor get() {
    return newInstance(dispatchersProvider.get());
  }

  public static TroikaTariffsBottomSheetExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TroikaTariffsBottomSheetExecutor_Factory(dispatchersProvider);
  }

  /**
   * newInstance bypasses the Provider wrapper, so a caller that already holds a
   * DispatchersProvider can build an executor directly.
   */
  public static TroikaTariffsBottomSheetExecutor newInstance(DispatchersProvider dispatchers) {
    return new TroikaTariffsBottomSheetExecutor(dispatchers);
  }
}
