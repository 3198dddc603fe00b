/*
 * Exposes the Moshi instance from HttpDIModule.INSTANCE with no inputs, failing with
 * NullPointerException on null.
 */
package ru.renremex.gorodpay.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpDIModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static HttpDIModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideMoshi());
  }

  /**
   * The single factory instance is created on the first create() call by JVM class initialisation,
   * which runs once even under concurrent access.
   */
  private static final class InstanceHolder {
    private static final HttpDIModule_ProvideMoshiFactory INSTANCE = new HttpDIModule_ProvideMoshiFactory();
  }
}
