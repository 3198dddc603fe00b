/*
 * Hands Dagger NegativeClickedIntentExecutor objects: create() returns one shared factory, and
 * each get() builds a new executor through newInstance(), which needs no dependencies.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet;

import dagger.internal.Factory;

public final class NegativeClickedIntentExecutor_Factory implements Factory<NegativeClickedIntentExecutor> {
  @Override
  public NegativeClickedIntentExecutor get() {
    return newInstance();
  }

  public static NegativeClickedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NegativeClickedIntentExecutor newInstance() {
    return new NegativeClickedIntentExecutor();
  }

  /**
   * The class is loaded only on the first create() call, so the JVM initialises INSTANCE lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final NegativeClickedIntentExecutor_Factory INSTANCE = new NegativeClickedIntentExecutor_Factory();
  }
}
