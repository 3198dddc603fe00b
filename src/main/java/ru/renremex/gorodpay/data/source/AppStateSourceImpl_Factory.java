/*
 * Supplies AppStateSourceImpl instances to a Dagger graph by combining a Pinkman,
 * SharedPreferences and Moshi. All three are pulled from their providers on every get call and
 * passed to newInstance, which calls the constructor directly; nothing is cached between calls.
 */
package ru.renremex.gorodpay.data.source;

import android.content.SharedPreferences;

import com.redmadrobot.pinkman.Pinkman;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStateSourceImpl_Factory implements Factory<AppStateSourceImpl> {
  private final Provider<Pinkman> pinkManProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public AppStateSourceImpl_Factory(Provider<Pinkman> pinkManProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    this.pinkManProvider = pinkManProvider;
    this.preferencesProvider = preferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AppStateSourceImpl get() {
    // Builds a new AppStateSourceImpl on every call, querying the three providers in parameter
    // order.
    return newInstance(pinkManProvider.get(), preferencesProvider.get(), moshiProvider.get());
  }

  public static AppStateSourceImpl_Factory create(Provider<Pinkman> pinkManProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Moshi> moshiProvider) {
    return new AppStateSourceImpl_Factory(pinkManProvider, preferencesProvider, moshiProvider);
  }

  /**
   * Direct construction path for when the three dependencies are already at hand.
   */
  public static AppStateSourceImpl newInstance(Pinkman pinkMan, SharedPreferences preferences,
      Moshi moshi) {
    return new AppStateSourceImpl(pinkMan, preferences, moshi);
  }
}
