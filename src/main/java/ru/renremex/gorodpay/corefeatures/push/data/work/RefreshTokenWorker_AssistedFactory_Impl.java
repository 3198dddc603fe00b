/*
 * Implements the RefreshTokenWorker assisted factory by forwarding the two runtime arguments,
 * Context and WorkerParameters, to RefreshTokenWorker_Factory, which adds the injected
 * dependencies. The static methods wrap a single implementation in an InstanceFactory, so every
 * lookup returns that same object.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RefreshTokenWorker_AssistedFactory_Impl implements RefreshTokenWorker_AssistedFactory {
  private final RefreshTokenWorker_Factory delegateFactory;

  RefreshTokenWorker_AssistedFactory_Impl(RefreshTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshTokenWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate supplies the remaining constructor arguments from its own providers.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<RefreshTokenWorker_AssistedFactory> create(RefreshTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RefreshTokenWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Wraps the instance the same way create does, but is typed with Dagger's internal Provider
   * interface instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<RefreshTokenWorker_AssistedFactory> createFactoryProvider(
      RefreshTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RefreshTokenWorker_AssistedFactory_Impl(delegateFactory));
  }
}
