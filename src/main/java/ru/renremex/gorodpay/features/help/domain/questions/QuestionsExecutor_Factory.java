/*
 * Builds QuestionsExecutor instances from a DispatchersProvider and an AnalyticsManager. The
 * constructor stores both providers untouched, and they are resolved only inside get. Each get
 * therefore produces a new executor with whatever instances the providers hand out at that moment.
 */
package ru.renremex.gorodpay.features.help.domain.questions;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class QuestionsExecutor_Factory implements Factory<QuestionsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public QuestionsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public QuestionsExecutor get() {
    // Dispatchers are resolved before the analytics manager, matching the parameter order of the
    // QuestionsExecutor constructor.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static QuestionsExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QuestionsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  public static QuestionsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new QuestionsExecutor(dispatchersProvider, analyticsManager);
  }
}
