/*
 * Builds BaseUrlRepositoryImpl from SharedPreferences and a ReplicaClient. The factory keeps
 * providers for both and resolves them on every get(). newInstance is the single place that calls
 * the constructor, for callers with ready values as well.
 */
package ru.renremex.gorodpay.core.data.debugbaseurl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class BaseUrlRepositoryImpl_Factory implements Factory<BaseUrlRepositoryImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ReplicaClient> replicaClientProvider;

  public BaseUrlRepositoryImpl_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<ReplicaClient> replicaClientProvider) {
    this.preferencesProvider = preferencesProvider;
    this.replicaClientProvider = replicaClientProvider;
  }

  @Override
  public BaseUrlRepositoryImpl get() {
    // Preferences are resolved before the client, matching the constructor order, and each call
    // returns a new repository.
    return newInstance(preferencesProvider.get(), replicaClientProvider.get());
  }

  public static BaseUrlRepositoryImpl_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ReplicaClient> replicaClientProvider) {
    return new BaseUrlRepositoryImpl_Factory(preferencesProvider, replicaClientProvider);
  }

  public static BaseUrlRepositoryImpl newInstance(SharedPreferences preferences,
      ReplicaClient replicaClient) {
    // Arguments are passed straight through without null checks.
    return new BaseUrlRepositoryImpl(preferences, replicaClient);
  }
}
