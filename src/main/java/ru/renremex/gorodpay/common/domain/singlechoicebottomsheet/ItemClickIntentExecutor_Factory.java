/*
 * Supplies ItemClickIntentExecutor instances through a constructor that takes no dependencies, so
 * a single factory object can serve every caller.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet;

import dagger.internal.Factory;

public final class ItemClickIntentExecutor_Factory implements Factory<ItemClickIntentExecutor> {
  @Override
  public ItemClickIntentExecutor get() {
    return newInstance();
  }

  public static ItemClickIntentExecutor_Factory create() {
    // Always returns the same shared instance; the nested holder class delays creating it until
    // the first call.
    return InstanceHolder.INSTANCE;
  }

  public static ItemClickIntentExecutor newInstance() {
    return new ItemClickIntentExecutor();
  }

  private static final class InstanceHolder {
    private static final ItemClickIntentExecutor_Factory INSTANCE = new ItemClickIntentExecutor_Factory();
  }
}
