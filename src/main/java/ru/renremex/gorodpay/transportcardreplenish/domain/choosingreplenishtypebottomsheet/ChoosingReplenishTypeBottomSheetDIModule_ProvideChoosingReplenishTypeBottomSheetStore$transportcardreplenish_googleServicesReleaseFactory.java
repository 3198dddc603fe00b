/*
 * Hands Dagger ChoosingReplenishTypeBottomSheetStore instances by resolving a
 * ChoosingReplenishTypeBottomSheetStoreFactory and passing it to the provider method on the
 * module's shared INSTANCE. Resolution waits until get(). Nothing here caches, so every request
 * repeats both the factory lookup and the module call.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosingReplenishTypeBottomSheetDIModule_ProvideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<ChoosingReplenishTypeBottomSheetStore> {
  /**
   * Held unresolved; read only inside get().
   */
  private final Provider<ChoosingReplenishTypeBottomSheetStoreFactory> factoryProvider;

  public ChoosingReplenishTypeBottomSheetDIModule_ProvideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ChoosingReplenishTypeBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChoosingReplenishTypeBottomSheetStore get() {
    return provideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static ChoosingReplenishTypeBottomSheetDIModule_ProvideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ChoosingReplenishTypeBottomSheetStoreFactory> factoryProvider) {
    return new ChoosingReplenishTypeBottomSheetDIModule_ProvideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Usable without a Provider when the store factory is already resolved. If the module method
   * returns null, checkNotNullFromProvides throws a NullPointerException, so the null never
   * reaches a consumer.
   */
  public static ChoosingReplenishTypeBottomSheetStore provideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesRelease(
      ChoosingReplenishTypeBottomSheetStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(ChoosingReplenishTypeBottomSheetDIModule.INSTANCE.provideChoosingReplenishTypeBottomSheetStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
