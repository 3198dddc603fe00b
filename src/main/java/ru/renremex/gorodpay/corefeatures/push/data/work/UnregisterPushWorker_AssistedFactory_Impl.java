/*
 * Implements the UnregisterPushWorker assisted factory by forwarding the two runtime arguments,
 * Context and WorkerParameters, to UnregisterPushWorker_Factory, which adds the injected
 * dependencies. The static methods wrap a single implementation in an InstanceFactory, so every
 * lookup returns that same object.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnregisterPushWorker_AssistedFactory_Impl implements UnregisterPushWorker_AssistedFactory {
  private final UnregisterPushWorker_Factory delegateFactory;

  UnregisterPushWorker_AssistedFactory_Impl(UnregisterPushWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnregisterPushWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate supplies the remaining constructor arguments from its own providers.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<UnregisterPushWorker_AssistedFactory> create(
      UnregisterPushWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UnregisterPushWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Wraps the instance the same way create does, but is typed with Dagger's internal Provider
   * interface instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<UnregisterPushWorker_AssistedFactory> createFactoryProvider(
      UnregisterPushWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UnregisterPushWorker_AssistedFactory_Impl(delegateFactory));
  }
}
