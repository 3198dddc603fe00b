/*
 * Dagger factory that exposes the ActivityProvider supplied by the ActivityProviderDIModule
 * singleton. create() always returns one shared, stateless factory held in a lazily loaded holder
 * class, while get() and provideActivityProvider() call the module method again each time.
 */
package ru.renremex.gorodpay.coreui.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderDIModule_ProvideActivityProviderFactory implements Factory<ActivityProvider> {
  @Override
  public ActivityProvider get() {
    return provideActivityProvider();
  }

  public static ActivityProviderDIModule_ProvideActivityProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityProvider provideActivityProvider() {
    // checkNotNullFromProvides throws if the module method returns null, so a null
    // ActivityProvider never reaches the graph.
    return Preconditions.checkNotNullFromProvides(ActivityProviderDIModule.INSTANCE.provideActivityProvider());
  }

  private static final class InstanceHolder {
    private static final ActivityProviderDIModule_ProvideActivityProviderFactory INSTANCE = new ActivityProviderDIModule_ProvideActivityProviderFactory();
  }
}
