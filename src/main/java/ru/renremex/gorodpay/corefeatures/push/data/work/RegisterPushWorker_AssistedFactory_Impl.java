/*
 * Implements the RegisterPushWorker assisted factory by forwarding the two runtime arguments,
 * Context and WorkerParameters, to RegisterPushWorker_Factory, which adds the injected
 * dependencies. The static methods wrap a single implementation in an InstanceFactory, so every
 * lookup returns that same object.
 */
package ru.renremex.gorodpay.corefeatures.push.data.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegisterPushWorker_AssistedFactory_Impl implements RegisterPushWorker_AssistedFactory {
  private final RegisterPushWorker_Factory delegateFactory;

  RegisterPushWorker_AssistedFactory_Impl(RegisterPushWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegisterPushWorker create(Context appContext, WorkerParameters workerParams) {
    // The delegate supplies the remaining constructor arguments from its own providers.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<RegisterPushWorker_AssistedFactory> create(
      RegisterPushWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegisterPushWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Wraps the instance the same way create does, but is typed with Dagger's internal Provider
   * interface instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<RegisterPushWorker_AssistedFactory> createFactoryProvider(
      RegisterPushWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegisterPushWorker_AssistedFactory_Impl(delegateFactory));
  }
}
