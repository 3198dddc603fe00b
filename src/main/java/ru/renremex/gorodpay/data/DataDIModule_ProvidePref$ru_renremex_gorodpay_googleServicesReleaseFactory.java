/*
 * Supplies SharedPreferences by passing a Context from contextProvider to DataDIModule.INSTANCE
 * and null-checking what it returns.
 */
package ru.renremex.gorodpay.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDIModule_ProvidePref$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public DataDIModule_ProvidePref$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePref$ru_renremex_gorodpay_googleServicesRelease(contextProvider.get());
  }

  public static DataDIModule_ProvidePref$ru_renremex_gorodpay_googleServicesReleaseFactory create(Provider<Context> contextProvider) {
    return new DataDIModule_ProvidePref$ru_renremex_gorodpay_googleServicesReleaseFactory(contextProvider);
  }

  /**
   * Code that holds a Context can use this without a factory instance. Each call goes to the
   * module again, so this class by itself does not ensure one SharedPreferences object per graph.
   */
  public static SharedPreferences providePref$ru_renremex_gorodpay_googleServicesRelease(Context context) {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.providePref$ru_renremex_gorodpay_googleServicesRelease(context));
  }
}
