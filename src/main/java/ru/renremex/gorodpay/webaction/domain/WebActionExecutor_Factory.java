/*
 * Builds WebActionExecutor instances for Dagger by resolving a DispatchersProvider and passing it
 * to the executor's constructor.
 */
package ru.renremex.gorodpay.webaction.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebActionExecutor_Factory implements Factory<WebActionExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public WebActionExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public WebActionExecutor get() {
    // The dispatcher provider is resolved on every call and newInstance always uses new, so each
    // get() constructs a separate executor; whether the dispatchers are shared depends on how that
    // provider is scoped.
    return newInstance(dispatchersProvider.get());
  }

  public static WebActionExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider) {
    return new WebActionExecutor_Factory(dispatchersProvider);
  }

  public static WebActionExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new WebActionExecutor(dispatchersProvider);
  }
}
