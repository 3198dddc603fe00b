/*
 * Dagger factory that builds a NotificationDrawerImpl from an injected Context. get() pulls a
 * Context from the provider on every call and passes it to newInstance, so each call constructs a
 * new, unscoped NotificationDrawerImpl.
 */
package ru.renremex.gorodpay.corefeatures.push.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDrawerImpl_Factory implements Factory<NotificationDrawerImpl> {
  private final Provider<Context> contextProvider;

  public NotificationDrawerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDrawerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationDrawerImpl_Factory create(Provider<Context> contextProvider) {
    return new NotificationDrawerImpl_Factory(contextProvider);
  }

  public static NotificationDrawerImpl newInstance(Context context) {
    return new NotificationDrawerImpl(context);
  }
}
