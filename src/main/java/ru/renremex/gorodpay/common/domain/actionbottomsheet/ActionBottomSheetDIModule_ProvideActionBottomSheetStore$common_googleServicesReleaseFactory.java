/*
 * Supplies an ActionBottomSheetStore by asking the injected provider for an
 * ActionBottomSheetStoreFactory on every get and passing it to the provide method on
 * ActionBottomSheetDIModule.INSTANCE. Nothing is cached here, so each get makes a fresh factory
 * lookup and returns whatever the module method returns for it.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionBottomSheetDIModule_ProvideActionBottomSheetStore$common_googleServicesReleaseFactory implements Factory<ActionBottomSheetStore> {
  private final Provider<ActionBottomSheetStoreFactory> factoryProvider;

  public ActionBottomSheetDIModule_ProvideActionBottomSheetStore$common_googleServicesReleaseFactory(
      Provider<ActionBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ActionBottomSheetStore get() {
    return provideActionBottomSheetStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static ActionBottomSheetDIModule_ProvideActionBottomSheetStore$common_googleServicesReleaseFactory create(
      Provider<ActionBottomSheetStoreFactory> factoryProvider) {
    return new ActionBottomSheetDIModule_ProvideActionBottomSheetStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static ActionBottomSheetStore provideActionBottomSheetStore$common_googleServicesRelease(
      ActionBottomSheetStoreFactory factory) {
    // checkNotNullFromProvides turns a null result from the module method into an immediate
    // NullPointerException, so null is never injected as a store.
    return Preconditions.checkNotNullFromProvides(ActionBottomSheetDIModule.INSTANCE.provideActionBottomSheetStore$common_googleServicesRelease(factory));
  }
}
