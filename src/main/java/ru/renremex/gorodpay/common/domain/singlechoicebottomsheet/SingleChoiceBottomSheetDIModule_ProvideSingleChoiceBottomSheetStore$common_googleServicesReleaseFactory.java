/*
 * Supplies a SingleChoiceBottomSheetStore to Dagger by resolving a
 * SingleChoiceBottomSheetStoreFactory and passing it to the provide method on
 * SingleChoiceBottomSheetDIModule.INSTANCE. The store is built only by that module method.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleChoiceBottomSheetDIModule_ProvideSingleChoiceBottomSheetStore$common_googleServicesReleaseFactory implements Factory<SingleChoiceBottomSheetStore> {
  private final Provider<SingleChoiceBottomSheetStoreFactory> factoryProvider;

  public SingleChoiceBottomSheetDIModule_ProvideSingleChoiceBottomSheetStore$common_googleServicesReleaseFactory(
      Provider<SingleChoiceBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SingleChoiceBottomSheetStore get() {
    // The factory is resolved on each get(), so whether callers share a store depends on how the
    // factory and store bindings are scoped elsewhere.
    return provideSingleChoiceBottomSheetStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static SingleChoiceBottomSheetDIModule_ProvideSingleChoiceBottomSheetStore$common_googleServicesReleaseFactory create(
      Provider<SingleChoiceBottomSheetStoreFactory> factoryProvider) {
    return new SingleChoiceBottomSheetDIModule_ProvideSingleChoiceBottomSheetStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static SingleChoiceBottomSheetStore provideSingleChoiceBottomSheetStore$common_googleServicesRelease(
      SingleChoiceBottomSheetStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store is caught
    // at injection rather than on first use by a consumer.
    return Preconditions.checkNotNullFromProvides(SingleChoiceBottomSheetDIModule.INSTANCE.provideSingleChoiceBottomSheetStore$common_googleServicesRelease(factory));
  }
}
