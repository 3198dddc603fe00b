/*
 * Supplies a MultipleChoiceBottomSheetStore to Dagger by resolving a
 * MultipleChoiceBottomSheetStoreFactory and handing it to the provide method on
 * MultipleChoiceBottomSheetDIModule.INSTANCE. The store itself is built by that module method, not
 * here.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultipleChoiceBottomSheetDIModule_ProvideMultipleChoiceBottomSheetStore$common_googleServicesReleaseFactory implements Factory<MultipleChoiceBottomSheetStore> {
  private final Provider<MultipleChoiceBottomSheetStoreFactory> factoryProvider;

  public MultipleChoiceBottomSheetDIModule_ProvideMultipleChoiceBottomSheetStore$common_googleServicesReleaseFactory(
      Provider<MultipleChoiceBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MultipleChoiceBottomSheetStore get() {
    // The factory is looked up lazily on each call, so a new factory, and with it a new store,
    // results whenever the factory binding is unscoped.
    return provideMultipleChoiceBottomSheetStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static MultipleChoiceBottomSheetDIModule_ProvideMultipleChoiceBottomSheetStore$common_googleServicesReleaseFactory create(
      Provider<MultipleChoiceBottomSheetStoreFactory> factoryProvider) {
    return new MultipleChoiceBottomSheetDIModule_ProvideMultipleChoiceBottomSheetStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static MultipleChoiceBottomSheetStore provideMultipleChoiceBottomSheetStore$common_googleServicesRelease(
      MultipleChoiceBottomSheetStoreFactory factory) {
    // checkNotNullFromProvides rejects a null result from the module method by throwing. A provide
    // method that returns null therefore breaks injection at once rather than handing consumers a
    // null store.
    return Preconditions.checkNotNullFromProvides(MultipleChoiceBottomSheetDIModule.INSTANCE.provideMultipleChoiceBottomSheetStore$common_googleServicesRelease(factory));
  }
}
