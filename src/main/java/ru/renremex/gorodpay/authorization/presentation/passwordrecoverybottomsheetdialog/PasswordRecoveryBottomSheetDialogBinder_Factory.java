/*
 * Builds PasswordRecoveryBottomSheetDialogBinder instances for Dagger from three Providers held as
 * fields. The constructor and create only store the providers. get resolves the router, store and
 * dispatchers provider in that order and passes them to newInstance, the one place that calls the
 * binder constructor. Nothing is cached here, so each get call yields a new binder.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class PasswordRecoveryBottomSheetDialogBinder_Factory implements Factory<PasswordRecoveryBottomSheetDialogBinder> {
  /**
   * Providers, not values, are kept, so dependencies are resolved lazily each time get runs.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<PasswordRecoveryBottomSheetDialogStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PasswordRecoveryBottomSheetDialogBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<PasswordRecoveryBottomSheetDialogStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PasswordRecoveryBottomSheetDialogBinder get() {
    // Arguments are positional and must follow newInstance's order: router, store, dispatchers
    // provider.
    return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PasswordRecoveryBottomSheetDialogBinder_Factory create(
      Provider<AppRouter> routerProvider, Provider<PasswordRecoveryBottomSheetDialogStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PasswordRecoveryBottomSheetDialogBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers construct a binder directly when the three dependencies are already resolved.
   */
  public static PasswordRecoveryBottomSheetDialogBinder newInstance(AppRouter router,
      PasswordRecoveryBottomSheetDialogStore store, DispatchersProvider dispatchersProvider) {
    return new PasswordRecoveryBottomSheetDialogBinder(router, store, dispatchersProvider);
  }
}
