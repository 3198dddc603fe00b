/*
 * Hands Dagger PositiveClickedIntentExecutor objects: create() returns the single shared factory,
 * and every get() constructs a fresh executor via newInstance(), which takes no arguments.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet;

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
   * Initialised by the JVM when create() first runs, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PositiveClickedIntentExecutor_Factory INSTANCE = new PositiveClickedIntentExecutor_Factory();
  }
}
