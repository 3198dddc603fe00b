/*
 * Dagger factory that builds a PushWorkersManagerImpl from a Context. get() resolves the Context
 * provider and calls the constructor through newInstance, so it creates a new manager on every
 * call.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushWorkersManagerImpl_Factory implements Factory<PushWorkersManagerImpl> {
  /**
   * Kept as a provider and resolved only inside get().
   */
  private final Provider<Context> contextProvider;

  public PushWorkersManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushWorkersManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PushWorkersManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PushWorkersManagerImpl_Factory(contextProvider);
  }

  public static PushWorkersManagerImpl newInstance(Context context) {
    return new PushWorkersManagerImpl(context);
  }
}
