/*
 * Dagger factory for PositiveClickedIntentExecutor, which takes no dependencies; create() always
 * returns the same factory, and each get() builds a new executor.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

import dagger.internal.Factory;

public final class PositiveClickedIntentExecutor_Factory implements Factory<PositiveClickedIntentExecutor> {
  @Override
  public PositiveClickedIntentExecutor get() {
    return newInstance();
  }

  public static PositiveClickedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PositiveClickedIntentExecutor newInstance() {
    return new PositiveClickedIntentExecutor();
  }

  /**
   * The factory is created lazily through class initialization of this holder, and the JVM
   * guarantees that runs a single time.
   */
  private static final class InstanceHolder {
    private static final PositiveClickedIntentExecutor_Factory INSTANCE = new PositiveClickedIntentExecutor_Factory();
  }
}
