/*
 * Creates ShareClickedIntentExecutor with no dependencies. create() hands out one shared factory,
 * while get() builds a new executor on every call.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog;

import dagger.internal.Factory;

public final class ShareClickedIntentExecutor_Factory implements Factory<ShareClickedIntentExecutor> {
  @Override
  public ShareClickedIntentExecutor get() {
    return newInstance();
  }

  public static ShareClickedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareClickedIntentExecutor newInstance() {
    return new ShareClickedIntentExecutor();
  }

  /**
   * Initialized lazily on first access from create(). Class loading guarantees a single instance
   * across threads.
   */
  private static final class InstanceHolder {
    private static final ShareClickedIntentExecutor_Factory INSTANCE = new ShareClickedIntentExecutor_Factory();
  }
}
