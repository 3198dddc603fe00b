/*
 * Builds a new AnswersExecutor on each call to get, resolving its DispatchersProvider through the
 * stored provider at that moment rather than at construction.
 */
package ru.renremex.gorodpay.features.help.domain.answers;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswersExecutor_Factory implements Factory<AnswersExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public AnswersExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AnswersExecutor get() {
    return newInstance(dispatchersProvider.get());
  }

  public static AnswersExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider) {
    return new AnswersExecutor_Factory(dispatchersProvider);
  }

  /**
   * Static path for callers that already hold a DispatchersProvider; get also routes through here.
   */
  public static AnswersExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new AnswersExecutor(dispatchersProvider);
  }
}
