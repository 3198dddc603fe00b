/*
 * Creates AppMetricaDelegate for Dagger from an Android Context and an AppStateSource. The two
 * providers are kept from construction. get() resolves them, Context first, and passes both to
 * newInstance, which calls the constructor. create() is the static way to build the factory.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

public final class AppMetricaDelegate_Factory implements Factory<AppMetricaDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  public AppMetricaDelegate_Factory(Provider<Context> contextProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    this.contextProvider = contextProvider;
    this.appStateSourceProvider = appStateSourceProvider;
  }

  @Override
  public AppMetricaDelegate get() {
    // Both providers are queried on each call, and every call returns a new delegate rather than a
    // cached one.
    return newInstance(contextProvider.get(), appStateSourceProvider.get());
  }

  public static AppMetricaDelegate_Factory create(Provider<Context> contextProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    return new AppMetricaDelegate_Factory(contextProvider, appStateSourceProvider);
  }

  /**
   * Argument order must match the delegate's constructor, Context then AppStateSource.
   */
  public static AppMetricaDelegate newInstance(Context context, AppStateSource appStateSource) {
    return new AppMetricaDelegate(context, appStateSource);
  }
}
