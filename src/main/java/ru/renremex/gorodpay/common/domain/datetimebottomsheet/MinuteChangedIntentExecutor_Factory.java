/*
 * Hands Dagger MinuteChangedIntentExecutor objects: create() returns the one shared factory, and
 * each get() constructs a new executor via newInstance(), which has no dependencies.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;

public final class MinuteChangedIntentExecutor_Factory implements Factory<MinuteChangedIntentExecutor> {
  @Override
  public MinuteChangedIntentExecutor get() {
    return newInstance();
  }

  public static MinuteChangedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinuteChangedIntentExecutor newInstance() {
    return new MinuteChangedIntentExecutor();
  }

  /**
   * The class loads on the first create() call, so the JVM creates INSTANCE lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final MinuteChangedIntentExecutor_Factory INSTANCE = new MinuteChangedIntentExecutor_Factory();
  }
}
