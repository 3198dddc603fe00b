/*
 * Creates ChoosingReplenishTypeBottomSheetExecutor objects for Dagger from a single
 * DispatchersProvider dependency. create() and the constructor store the provider without calling
 * it. get() reads it once and returns a new executor through newInstance every time.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosingReplenishTypeBottomSheetExecutor_Factory implements Factory<ChoosingReplenishTypeBottomSheetExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChoosingReplenishTypeBottomSheetExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChoosingReplenishTypeBottomSheetExecutor get() {
    return newInstance(dispatchersProvider.get());
  }

  public static ChoosingReplenishTypeBottomSheetExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChoosingReplenishTypeBottomSheetExecutor_Factory(dispatchersProvider);
  }

  /**
   * Direct path that needs an already-resolved DispatchersProvider and no graph.
   */
  public static ChoosingReplenishTypeBottomSheetExecutor newInstance(
      DispatchersProvider dispatchersProvider) {
    return new ChoosingReplenishTypeBottomSheetExecutor(dispatchersProvider);
  }
}
