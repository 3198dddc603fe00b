/*
 * Hands Dagger CancelClickIntentExecutor objects: create() returns one shared factory, and each
 * get() builds a new executor via newInstance(), which takes no dependencies.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;

public final class CancelClickIntentExecutor_Factory implements Factory<CancelClickIntentExecutor> {
  @Override
  public CancelClickIntentExecutor get() {
    return newInstance();
  }

  public static CancelClickIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelClickIntentExecutor newInstance() {
    return new CancelClickIntentExecutor();
  }

  /**
   * Loaded on the first create() call, so the JVM initialises INSTANCE lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final CancelClickIntentExecutor_Factory INSTANCE = new CancelClickIntentExecutor_Factory();
  }
}
