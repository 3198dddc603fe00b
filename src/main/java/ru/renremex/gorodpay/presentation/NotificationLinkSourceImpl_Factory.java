/*
 * Produces NotificationLinkSourceImpl objects that have no dependencies, and each get builds a new
 * one through the no-argument constructor.
 */
package ru.renremex.gorodpay.presentation;

import dagger.internal.Factory;

public final class NotificationLinkSourceImpl_Factory implements Factory<NotificationLinkSourceImpl> {
  @Override
  public NotificationLinkSourceImpl get() {
    return newInstance();
  }

  public static NotificationLinkSourceImpl_Factory create() {
    // Returns one shared factory, which is created lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationLinkSourceImpl newInstance() {
    return new NotificationLinkSourceImpl();
  }

  private static final class InstanceHolder {
    private static final NotificationLinkSourceImpl_Factory INSTANCE = new NotificationLinkSourceImpl_Factory();
  }
}
