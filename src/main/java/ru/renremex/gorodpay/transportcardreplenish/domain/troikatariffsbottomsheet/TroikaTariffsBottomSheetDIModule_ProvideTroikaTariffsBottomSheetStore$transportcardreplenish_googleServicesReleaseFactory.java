/*
 * Dagger factory that supplies a TroikaTariffsBottomSheetStore. get takes a
 * TroikaTariffsBottomSheetStoreFactory from its provider and passes it to the provide method of
 * the module's INSTANCE singleton. The static provide method can also be called directly with a
 * factory already in hand, which skips the provider.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TroikaTariffsBottomSheetDIModule_ProvideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<TroikaTariffsBottomSheetStore> {
  private final Provider<TroikaTariffsBottomSheetStoreFactory> factoryProvider;

  public TroikaTariffsBottomSheetDIModule_ProvideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<TroikaTariffsBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TroikaTariffsBottomSheetStore get() {
    // The factory provider is asked on every call, so the store factory used can differ between
    // calls when its binding is unscoped.
    return provideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static TroikaTariffsBottomSheetDIModule_ProvideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<TroikaTariffsBottomSheetStoreFactory> factoryProvider) {
    return new TroikaTariffsBottomSheetDIModule_ProvideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static TroikaTariffsBottomSheetStore provideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesRelease(
      TroikaTariffsBottomSheetStoreFactory factory) {
    // If the module method returns null, checkNotNullFromProvides throws, turning a missing store
    // into an immediate injection failure.
    return Preconditions.checkNotNullFromProvides(TroikaTariffsBottomSheetDIModule.INSTANCE.provideTroikaTariffsBottomSheetStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
