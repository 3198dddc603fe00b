/*
 * Builds PhoneBinder instances for Dagger from three providers: the router, the phone store and
 * the coroutine dispatchers. The constructor only stores the providers, and nothing is resolved
 * until get() runs. Each get() call pulls values from all three providers and hands them to
 * newInstance, which is the only place the PhoneBinder constructor is called.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class PhoneBinder_Factory implements Factory<PhoneBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<PhoneStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PhoneBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<PhoneStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PhoneBinder get() {
    // A new binder is built on every call and none is cached here, so whether the router, store or
    // dispatchers are shared depends on how each provider is scoped.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PhoneBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<PhoneStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new PhoneBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  public static PhoneBinder newInstance(AppRouter router, PhoneStore store,
      DispatchersProvider dispatchersProvider) {
    return new PhoneBinder(router, store, dispatchersProvider);
  }
}
