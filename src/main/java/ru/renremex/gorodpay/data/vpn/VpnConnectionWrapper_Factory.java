/*
 * Supplies VpnConnectionWrapper instances to a Dagger graph from a single Context provider. The
 * provider is queried on every get call and its result is passed to newInstance, which calls the
 * constructor.
 */
package ru.renremex.gorodpay.data.vpn;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnConnectionWrapper_Factory implements Factory<VpnConnectionWrapper> {
  private final Provider<Context> contextProvider;

  public VpnConnectionWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnConnectionWrapper get() {
    // No caching here: each call constructs a fresh wrapper around whatever Context the provider
    // returns.
    return newInstance(contextProvider.get());
  }

  public static VpnConnectionWrapper_Factory create(Provider<Context> contextProvider) {
    return new VpnConnectionWrapper_Factory(contextProvider);
  }

  public static VpnConnectionWrapper newInstance(Context context) {
    return new VpnConnectionWrapper(context);
  }
}
