/*
 * Hands Dagger NextDayClickIntentExecutor objects: create() returns a single shared factory, and
 * each get() builds a new executor through newInstance(), which takes no arguments.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;

public final class NextDayClickIntentExecutor_Factory implements Factory<NextDayClickIntentExecutor> {
  @Override
  public NextDayClickIntentExecutor get() {
    return newInstance();
  }

  public static NextDayClickIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextDayClickIntentExecutor newInstance() {
    return new NextDayClickIntentExecutor();
  }

  /**
   * Not loaded until create() first runs, so the JVM builds INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final NextDayClickIntentExecutor_Factory INSTANCE = new NextDayClickIntentExecutor_Factory();
  }
}
