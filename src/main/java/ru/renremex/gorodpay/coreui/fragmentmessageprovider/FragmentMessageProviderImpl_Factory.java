/*
 * Supplies FragmentMessageProviderImpl objects through one shared factory that needs no arguments,
 * and each get call builds a new instance through newInstance.
 */
package ru.renremex.gorodpay.coreui.fragmentmessageprovider;

import dagger.internal.Factory;

public final class FragmentMessageProviderImpl_Factory implements Factory<FragmentMessageProviderImpl> {
  @Override
  public FragmentMessageProviderImpl get() {
    return newInstance();
  }

  public static FragmentMessageProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentMessageProviderImpl newInstance() {
    return new FragmentMessageProviderImpl();
  }

  /**
   * Holder class, so the single factory object is built the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FragmentMessageProviderImpl_Factory INSTANCE = new FragmentMessageProviderImpl_Factory();
  }
}
