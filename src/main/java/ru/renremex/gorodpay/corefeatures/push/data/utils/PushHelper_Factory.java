/*
 * Dagger factory for PushHelper, which needs an Android Context and a MobileServicesDetector. The
 * static create stores both providers. get() resolves them in that order and hands them to
 * newInstance, which calls the PushHelper constructor directly.
 */
package ru.renremex.gorodpay.corefeatures.push.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.data.mobileservices.MobileServicesDetector;

public final class PushHelper_Factory implements Factory<PushHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileServicesDetector> mobileServicesDetectorProvider;

  public PushHelper_Factory(Provider<Context> contextProvider,
      Provider<MobileServicesDetector> mobileServicesDetectorProvider) {
    this.contextProvider = contextProvider;
    this.mobileServicesDetectorProvider = mobileServicesDetectorProvider;
  }

  @Override
  public PushHelper get() {
    // Both providers are queried on every call, so each get() builds a separate PushHelper even
    // when the providers return shared objects.
    return newInstance(contextProvider.get(), mobileServicesDetectorProvider.get());
  }

  public static PushHelper_Factory create(Provider<Context> contextProvider,
      Provider<MobileServicesDetector> mobileServicesDetectorProvider) {
    return new PushHelper_Factory(contextProvider, mobileServicesDetectorProvider);
  }

  public static PushHelper newInstance(Context context,
      MobileServicesDetector mobileServicesDetector) {
    return new PushHelper(context, mobileServicesDetector);
  }
}
