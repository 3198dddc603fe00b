/*
 * Creates BankAppsManagerImpl from an injected Android Context, and makes a new manager on every
 * get() call.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAppsManagerImpl_Factory implements Factory<BankAppsManagerImpl> {
  private final Provider<Context> contextProvider;

  public BankAppsManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BankAppsManagerImpl get() {
    // The Context is fetched on each call, so each manager gets whatever Context the binding
    // supplies at that moment.
    return newInstance(contextProvider.get());
  }

  public static BankAppsManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new BankAppsManagerImpl_Factory(contextProvider);
  }

  /**
   * Used when the Context is already known and no provider is involved.
   */
  public static BankAppsManagerImpl newInstance(Context context) {
    return new BankAppsManagerImpl(context);
  }
}
