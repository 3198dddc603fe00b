/*
 * Hands Dagger PrevDayClickIntentExecutor objects: create() returns one shared factory, and every
 * get() makes a fresh executor via newInstance(), which takes no dependencies.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;

public final class PrevDayClickIntentExecutor_Factory implements Factory<PrevDayClickIntentExecutor> {
  @Override
  public PrevDayClickIntentExecutor get() {
    return newInstance();
  }

  public static PrevDayClickIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrevDayClickIntentExecutor newInstance() {
    return new PrevDayClickIntentExecutor();
  }

  /**
   * The JVM initialises this holder on the first create() call, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final PrevDayClickIntentExecutor_Factory INSTANCE = new PrevDayClickIntentExecutor_Factory();
  }
}
