/*
 * Hands Dagger ReadyClickIntentExecutor objects: create() returns the one shared factory, and each
 * get() builds a new executor through newInstance(), which takes no arguments.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import dagger.internal.Factory;

public final class ReadyClickIntentExecutor_Factory implements Factory<ReadyClickIntentExecutor> {
  @Override
  public ReadyClickIntentExecutor get() {
    return newInstance();
  }

  public static ReadyClickIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReadyClickIntentExecutor newInstance() {
    return new ReadyClickIntentExecutor();
  }

  /**
   * Loaded on the first create() call, so the JVM creates INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ReadyClickIntentExecutor_Factory INSTANCE = new ReadyClickIntentExecutor_Factory();
  }
}
