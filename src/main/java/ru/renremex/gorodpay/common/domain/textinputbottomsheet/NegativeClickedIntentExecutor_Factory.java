/*
 * Dagger factory for NegativeClickedIntentExecutor, which takes no dependencies, so one shared
 * factory instance serves every request while get() still returns a new executor.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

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
   * The holder class creates the shared factory only when create() first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final NegativeClickedIntentExecutor_Factory INSTANCE = new NegativeClickedIntentExecutor_Factory();
  }
}
