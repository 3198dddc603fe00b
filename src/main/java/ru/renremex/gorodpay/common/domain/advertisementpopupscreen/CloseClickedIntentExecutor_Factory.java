/*
 * Creates CloseClickedIntentExecutor instances, which take no constructor arguments. create
 * returns the single factory held in InstanceHolder, and get or newInstance builds a new executor
 * on every call.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen;

import dagger.internal.Factory;

public final class CloseClickedIntentExecutor_Factory implements Factory<CloseClickedIntentExecutor> {
  @Override
  public CloseClickedIntentExecutor get() {
    return newInstance();
  }

  public static CloseClickedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseClickedIntentExecutor newInstance() {
    return new CloseClickedIntentExecutor();
  }

  private static final class InstanceHolder {
    private static final CloseClickedIntentExecutor_Factory INSTANCE = new CloseClickedIntentExecutor_Factory();
  }
}
