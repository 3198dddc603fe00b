/*
 * Dagger factory that builds a new PushLocalServiceFactoryImpl from the Context provider on every
 * get(). The static create stores the provider, and newInstance serves callers that already hold a
 * Context.
 */
package ru.renremex.gorodpay.corefeatures.push.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushLocalServiceFactoryImpl_Factory implements Factory<PushLocalServiceFactoryImpl> {
  /**
   * Stored unresolved, so the Context is fetched only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public PushLocalServiceFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushLocalServiceFactoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PushLocalServiceFactoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PushLocalServiceFactoryImpl_Factory(contextProvider);
  }

  public static PushLocalServiceFactoryImpl newInstance(Context context) {
    return new PushLocalServiceFactoryImpl(context);
  }
}
