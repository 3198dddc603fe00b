/*
 * Builds a MultipleChoiceBottomSheetExecutor for Dagger from a DispatchersProvider. get() resolves
 * the dispatcher provider on each call and forwards it to newInstance, which invokes the
 * executor's constructor. No instance is kept between calls.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleChoiceBottomSheetExecutor_Factory implements Factory<MultipleChoiceBottomSheetExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public MultipleChoiceBottomSheetExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MultipleChoiceBottomSheetExecutor get() {
    return newInstance(dispatchersProvider.get());
  }

  public static MultipleChoiceBottomSheetExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MultipleChoiceBottomSheetExecutor_Factory(dispatchersProvider);
  }

  /**
   * Static so the executor can be built from a plain DispatchersProvider without going through
   * Dagger providers.
   */
  public static MultipleChoiceBottomSheetExecutor newInstance(
      DispatchersProvider dispatchersProvider) {
    return new MultipleChoiceBottomSheetExecutor(dispatchersProvider);
  }
}
