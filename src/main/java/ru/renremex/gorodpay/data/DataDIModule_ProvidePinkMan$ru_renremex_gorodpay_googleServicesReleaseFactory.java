/*
 * Builds a Pinkman from a Context. get() takes the Context from contextProvider and delegates to
 * DataDIModule.INSTANCE, throwing NullPointerException if the module hands back null.
 */
package ru.renremex.gorodpay.data;

import android.content.Context;

import com.redmadrobot.pinkman.Pinkman;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDIModule_ProvidePinkMan$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Pinkman> {
  /**
   * Read on every get(); because this factory caches nothing, two get() calls mean two module
   * invocations and possibly two Pinkman objects.
   */
  private final Provider<Context> contextProvider;

  public DataDIModule_ProvidePinkMan$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Pinkman get() {
    return providePinkMan$ru_renremex_gorodpay_googleServicesRelease(contextProvider.get());
  }

  public static DataDIModule_ProvidePinkMan$ru_renremex_gorodpay_googleServicesReleaseFactory create(Provider<Context> contextProvider) {
    return new DataDIModule_ProvidePinkMan$ru_renremex_gorodpay_googleServicesReleaseFactory(contextProvider);
  }

  public static Pinkman providePinkMan$ru_renremex_gorodpay_googleServicesRelease(Context context) {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.providePinkMan$ru_renremex_gorodpay_googleServicesRelease(context));
  }
}
