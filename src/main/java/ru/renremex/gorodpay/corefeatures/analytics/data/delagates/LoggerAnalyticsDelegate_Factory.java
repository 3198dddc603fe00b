/*
 * Dagger factory for LoggerAnalyticsDelegate, whose only dependency is an Android Context. get()
 * resolves that Context and forwards it to newInstance.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerAnalyticsDelegate_Factory implements Factory<LoggerAnalyticsDelegate> {
  private final Provider<Context> contextProvider;

  public LoggerAnalyticsDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggerAnalyticsDelegate get() {
    // The Context is fetched anew each time, and each call yields a fresh delegate.
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the given provider without resolving it; resolution waits until get().
   */
  public static LoggerAnalyticsDelegate_Factory create(Provider<Context> contextProvider) {
    return new LoggerAnalyticsDelegate_Factory(contextProvider);
  }

  public static LoggerAnalyticsDelegate newInstance(Context context) {
    return new LoggerAnalyticsDelegate(context);
  }
}
