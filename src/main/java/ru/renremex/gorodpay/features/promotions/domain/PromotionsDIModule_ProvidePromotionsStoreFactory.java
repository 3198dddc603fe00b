/*
 * Supplies PromotionsStore by taking a PromotionsStoreFactory from its provider and passing it to
 * PromotionsDIModule.INSTANCE. The provider is consulted on every get, so each call may build a
 * new store unless the binding is scoped elsewhere.
 */
package ru.renremex.gorodpay.features.promotions.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionsDIModule_ProvidePromotionsStoreFactory implements Factory<PromotionsStore> {
  private final Provider<PromotionsStoreFactory> factoryProvider;

  public PromotionsDIModule_ProvidePromotionsStoreFactory(
      Provider<PromotionsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PromotionsStore get() {
    return providePromotionsStore(factoryProvider.get());
  }

  public static PromotionsDIModule_ProvidePromotionsStoreFactory create(
      Provider<PromotionsStoreFactory> factoryProvider) {
    return new PromotionsDIModule_ProvidePromotionsStoreFactory(factoryProvider);
  }

  public static PromotionsStore providePromotionsStore(PromotionsStoreFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null store never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(PromotionsDIModule.INSTANCE.providePromotionsStore(factory));
  }
}
