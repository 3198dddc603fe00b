/*
 * Hands Dagger HourChangedIntentExecutor objects: create() gives back a single shared factory, and
 * every get() makes a fresh executor through newInstance(), which needs no arguments.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;

public final class HourChangedIntentExecutor_Factory implements Factory<HourChangedIntentExecutor> {
  @Override
  public HourChangedIntentExecutor get() {
    return newInstance();
  }

  public static HourChangedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HourChangedIntentExecutor newInstance() {
    return new HourChangedIntentExecutor();
  }

  /**
   * Initialised by the JVM on the first create() call, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final HourChangedIntentExecutor_Factory INSTANCE = new HourChangedIntentExecutor_Factory();
  }
}
