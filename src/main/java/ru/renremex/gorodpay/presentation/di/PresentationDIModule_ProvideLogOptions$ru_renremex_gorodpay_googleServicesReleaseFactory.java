/*
 * Supplies LogOptions with no dependencies by calling provideLogOptions on the
 * PresentationDIModule singleton. The result has the type that the log options provider of the
 * provideDGis factory expects.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dgis.sdk.platform.LogOptions;

public final class PresentationDIModule_ProvideLogOptions$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<LogOptions> {
  @Override
  public LogOptions get() {
    return provideLogOptions$ru_renremex_gorodpay_googleServicesRelease();
  }

  public static PresentationDIModule_ProvideLogOptions$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      ) {
    // This uses the same lazy holder pattern, with one factory instance shared across all callers.
    return InstanceHolder.INSTANCE;
  }

  public static LogOptions provideLogOptions$ru_renremex_gorodpay_googleServicesRelease() {
    // A null LogOptions is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PresentationDIModule.INSTANCE.provideLogOptions$ru_renremex_gorodpay_googleServicesRelease());
  }

  private static final class InstanceHolder {
    private static final PresentationDIModule_ProvideLogOptions$ru_renremex_gorodpay_googleServicesReleaseFactory INSTANCE = new PresentationDIModule_ProvideLogOptions$ru_renremex_gorodpay_googleServicesReleaseFactory();
  }
}
