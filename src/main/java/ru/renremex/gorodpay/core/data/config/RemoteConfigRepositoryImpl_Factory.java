/*
 * Creates RemoteConfigRepositoryImpl through its no-argument constructor.
 */
package ru.renremex.gorodpay.core.data.config;

import dagger.internal.Factory;

public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  @Override
  public RemoteConfigRepositoryImpl get() {
    return newInstance();
  }

  public static RemoteConfigRepositoryImpl_Factory create() {
    // The factory has no state, so one instance from the lazily loaded holder serves every caller,
    // while get() still builds a new repository each time.
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepositoryImpl newInstance() {
    return new RemoteConfigRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final RemoteConfigRepositoryImpl_Factory INSTANCE = new RemoteConfigRepositoryImpl_Factory();
  }
}
