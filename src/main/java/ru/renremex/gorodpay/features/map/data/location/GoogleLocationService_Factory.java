/*
 * Dagger factory that produces GoogleLocationService from a Context provider. get() resolves the
 * context and delegates to newInstance.
 */
package ru.renremex.gorodpay.features.map.data.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleLocationService_Factory implements Factory<GoogleLocationService> {
  private final Provider<Context> contextProvider;

  public GoogleLocationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleLocationService get() {
    // A new GoogleLocationService is built on every call, since the factory holds only the
    // provider.
    return newInstance(contextProvider.get());
  }

  public static GoogleLocationService_Factory create(
      Provider<Context> contextProvider) {
    return new GoogleLocationService_Factory(contextProvider);
  }

  public static GoogleLocationService newInstance(Context context) {
    return new GoogleLocationService(context);
  }
}
