/*
 * Builds an AnalyticsManagerImpl for Dagger by passing it the set of AnalyticsDelegate instances
 * the graph supplies. get() resolves the set and hands it to newInstance, which calls the
 * constructor directly.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.data.delagates.AnalyticsDelegate;

public final class AnalyticsManagerImpl_Factory implements Factory<AnalyticsManagerImpl> {
  private final Provider<Set<AnalyticsDelegate>> delegatesProvider;

  public AnalyticsManagerImpl_Factory(Provider<Set<AnalyticsDelegate>> delegatesProvider) {
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public AnalyticsManagerImpl get() {
    // Every call builds a new manager, so any reuse of one instance has to come from whatever
    // wraps this factory.
    return newInstance(delegatesProvider.get());
  }

  public static AnalyticsManagerImpl_Factory create(
      Provider<Set<AnalyticsDelegate>> delegatesProvider) {
    return new AnalyticsManagerImpl_Factory(delegatesProvider);
  }

  /**
   * Takes an already resolved set, so callers outside the graph can build the manager with
   * delegates of their choosing.
   */
  public static AnalyticsManagerImpl newInstance(Set<AnalyticsDelegate> delegates) {
    return new AnalyticsManagerImpl(delegates);
  }
}
