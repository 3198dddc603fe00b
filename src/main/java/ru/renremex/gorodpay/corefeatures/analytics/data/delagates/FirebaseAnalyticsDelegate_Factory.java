/*
 * Supplies FirebaseAnalyticsDelegate to Dagger. A single Context provider is held, and each get()
 * resolves it and constructs a new delegate through newInstance.
 */
package ru.renremex.gorodpay.corefeatures.analytics.data.delagates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsDelegate_Factory implements Factory<FirebaseAnalyticsDelegate> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsDelegate get() {
    // No caching here, so two calls give two separate delegate objects.
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsDelegate_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsDelegate_Factory(contextProvider);
  }

  /**
   * Static constructor path usable without a provider when a Context is already at hand.
   */
  public static FirebaseAnalyticsDelegate newInstance(Context context) {
    return new FirebaseAnalyticsDelegate(context);
  }
}
