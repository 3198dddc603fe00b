/*
 * Supplies ChoosingEcartaFlowTypeBottomSheetStore instances to Dagger by taking a
 * ChoosingEcartaFlowTypeBottomSheetStoreFactory from its provider and passing it to the provider
 * method on the module's shared INSTANCE. The factory provider is read only inside get(), so
 * building this class resolves nothing. Nothing here caches, so each get() resolves the store
 * factory again and calls the module again.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<ChoosingEcartaFlowTypeBottomSheetStore> {
  private final Provider<ChoosingEcartaFlowTypeBottomSheetStoreFactory> factoryProvider;

  public ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ChoosingEcartaFlowTypeBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChoosingEcartaFlowTypeBottomSheetStore get() {
    return provideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ChoosingEcartaFlowTypeBottomSheetStoreFactory> factoryProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Static path for callers that already hold the store factory. If the module method returns
   * null, checkNotNullFromProvides throws a NullPointerException instead of letting null into the
   * graph.
   */
  public static ChoosingEcartaFlowTypeBottomSheetStore provideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesRelease(
      ChoosingEcartaFlowTypeBottomSheetStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(ChoosingEcartaFlowTypeBottomSheetDIModule.INSTANCE.provideChoosingEcartaFlowTypeBottomSheetStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
