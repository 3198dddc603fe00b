/*
 * Supplies NavigationPageProviderImpl objects through one shared factory that needs no arguments,
 * and each get call builds a new instance.
 */
package ru.renremex.gorodpay.coreui.navigationpageprovider;

import dagger.internal.Factory;

public final class NavigationPageProviderImpl_Factory implements Factory<NavigationPageProviderImpl> {
  @Override
  public NavigationPageProviderImpl get() {
    return newInstance();
  }

  public static NavigationPageProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationPageProviderImpl newInstance() {
    return new NavigationPageProviderImpl();
  }

  /**
   * Holder class, so the single factory object is built the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NavigationPageProviderImpl_Factory INSTANCE = new NavigationPageProviderImpl_Factory();
  }
}
