/*
 * Builds AboutBinder instances for Dagger from three providers: router, AboutStore and
 * DispatchersProvider. create() and the constructor only store the providers and resolve nothing.
 * Each get() fetches all three and passes them to newInstance, which is the one place the
 * constructor runs.
 */
package ru.renremex.gorodpay.features.profile.presentation.about;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.profile.domain.about.AboutStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class AboutBinder_Factory implements Factory<AboutBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<AboutStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AboutBinder_Factory(Provider<AppRouter> routerProvider, Provider<AboutStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AboutBinder get() {
    // Arguments are fetched in constructor order. Each get() may return a new or a shared object,
    // depending on how that binding is scoped.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static AboutBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<AboutStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new AboutBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a binder without wrapping them in
   * providers.
   */
  public static AboutBinder newInstance(AppRouter router, AboutStore store,
      DispatchersProvider dispatchersProvider) {
    return new AboutBinder(router, store, dispatchersProvider);
  }
}
