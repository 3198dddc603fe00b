/*
 * Supplies an EnteringCodeStore by handing an EnteringCodeStoreFactory to the store method on the
 * EnteringCodeDIModule singleton. The factory is taken from its Provider only when get() runs, not
 * when this object is built. A null result from the module method is rejected rather than passed
 * on to the injector.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnteringCodeDIModule_ProvideEnteringCodeStore$qrcodeticket_googleServicesReleaseFactory implements Factory<EnteringCodeStore> {
  private final Provider<EnteringCodeStoreFactory> factoryProvider;

  public EnteringCodeDIModule_ProvideEnteringCodeStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<EnteringCodeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EnteringCodeStore get() {
    return provideEnteringCodeStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static EnteringCodeDIModule_ProvideEnteringCodeStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<EnteringCodeStoreFactory> factoryProvider) {
    return new EnteringCodeDIModule_ProvideEnteringCodeStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Both get() and direct callers go through this method, so every path gets the null check.
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static EnteringCodeStore provideEnteringCodeStore$qrcodeticket_googleServicesRelease(
      EnteringCodeStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(EnteringCodeDIModule.INSTANCE.provideEnteringCodeStore$qrcodeticket_googleServicesRelease(factory));
  }
}
