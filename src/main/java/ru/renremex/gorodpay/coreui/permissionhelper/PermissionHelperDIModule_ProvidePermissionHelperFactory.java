/*
 * Delivers a PermissionHelperImpl by calling providePermissionHelper on
 * PermissionHelperDIModule.INSTANCE, passing an application Context and an ActivityProvider. Both
 * providers are resolved on every get call. Whether each call yields a new helper is decided by
 * the module method.
 */
package ru.renremex.gorodpay.coreui.permissionhelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.activity.ActivityProvider;

public final class PermissionHelperDIModule_ProvidePermissionHelperFactory implements Factory<PermissionHelperImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<ActivityProvider> activityProvider;

  public PermissionHelperDIModule_ProvidePermissionHelperFactory(
      Provider<Context> appContextProvider, Provider<ActivityProvider> activityProvider) {
    this.appContextProvider = appContextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelperImpl get() {
    // The application Context is resolved first, then the ActivityProvider, in the same order the
    // module method takes them.
    return providePermissionHelper(appContextProvider.get(), activityProvider.get());
  }

  public static PermissionHelperDIModule_ProvidePermissionHelperFactory create(
      Provider<Context> appContextProvider, Provider<ActivityProvider> activityProvider) {
    return new PermissionHelperDIModule_ProvidePermissionHelperFactory(appContextProvider, activityProvider);
  }

  public static PermissionHelperImpl providePermissionHelper(Context appContext,
      ActivityProvider activityProvider) {
    // A null from the module method throws here. The declared result is the concrete
    // PermissionHelperImpl, not an interface type.
    return Preconditions.checkNotNullFromProvides(PermissionHelperDIModule.INSTANCE.providePermissionHelper(appContext, activityProvider));
  }
}
