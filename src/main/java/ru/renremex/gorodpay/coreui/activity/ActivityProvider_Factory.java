/*
 * Dagger factory for an ActivityProvider with no dependencies, so one factory instance lives in
 * InstanceHolder and every get() constructs a new ActivityProvider through newInstance().
 */
package ru.renremex.gorodpay.coreui.activity;

import dagger.internal.Factory;

public final class ActivityProvider_Factory implements Factory<ActivityProvider> {
  @Override
  public ActivityProvider get() {
    return newInstance();
  }

  public static ActivityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityProvider newInstance() {
    return new ActivityProvider();
  }

  private static final class InstanceHolder {
    private static final ActivityProvider_Factory INSTANCE = new ActivityProvider_Factory();
  }
}
