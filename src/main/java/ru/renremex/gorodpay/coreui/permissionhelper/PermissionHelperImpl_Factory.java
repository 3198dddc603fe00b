/*
 * Constructs a PermissionHelperImpl straight from its constructor, using an application Context
 * and an ActivityProvider that are resolved on each get call. No module method is involved, so no
 * null check is applied to the result.
 */
package ru.renremex.gorodpay.coreui.permissionhelper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.activity.ActivityProvider;

public final class PermissionHelperImpl_Factory implements Factory<PermissionHelperImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<ActivityProvider> activityProvider;

  public PermissionHelperImpl_Factory(Provider<Context> appContextProvider,
      Provider<ActivityProvider> activityProvider) {
    this.appContextProvider = appContextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelperImpl get() {
    return newInstance(appContextProvider.get(), activityProvider.get());
  }

  public static PermissionHelperImpl_Factory create(Provider<Context> appContextProvider,
      Provider<ActivityProvider> activityProvider) {
    return new PermissionHelperImpl_Factory(appContextProvider, activityProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. It skips the stored providers.
   */
  public static PermissionHelperImpl newInstance(Context appContext,
      ActivityProvider activityProvider) {
    return new PermissionHelperImpl(appContext, activityProvider);
  }
}
