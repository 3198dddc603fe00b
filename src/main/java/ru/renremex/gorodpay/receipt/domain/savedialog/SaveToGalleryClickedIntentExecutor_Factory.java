/*
 * Creates SaveToGalleryClickedIntentExecutor, which needs no dependencies, so one shared factory
 * instance serves all callers.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog;

import dagger.internal.Factory;

public final class SaveToGalleryClickedIntentExecutor_Factory implements Factory<SaveToGalleryClickedIntentExecutor> {
  @Override
  public SaveToGalleryClickedIntentExecutor get() {
    return newInstance();
  }

  public static SaveToGalleryClickedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveToGalleryClickedIntentExecutor newInstance() {
    return new SaveToGalleryClickedIntentExecutor();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it. JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final SaveToGalleryClickedIntentExecutor_Factory INSTANCE = new SaveToGalleryClickedIntentExecutor_Factory();
  }
}
