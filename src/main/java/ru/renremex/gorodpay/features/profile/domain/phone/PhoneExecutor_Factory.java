/*
 * Dagger factory for PhoneExecutor, whose only dependency is a DispatchersProvider. get() resolves
 * it and builds a new executor each time. newInstance() takes a value that is already resolved.
 */
package ru.renremex.gorodpay.features.profile.domain.phone;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneExecutor_Factory implements Factory<PhoneExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public PhoneExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PhoneExecutor get() {
    // There is no caching, so two calls yield two distinct executors.
    return newInstance(dispatchersProvider.get());
  }

  public static PhoneExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider) {
    return new PhoneExecutor_Factory(dispatchersProvider);
  }

  public static PhoneExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new PhoneExecutor(dispatchersProvider);
  }
}
