/*
 * Supplies a ViewModelFactory for PromotionsBinder by delegating to PromotionsDIModule.INSTANCE.
 * Unlike the other factories, get passes the Provider itself rather than a resolved binder. Binder
 * creation is therefore deferred until the view-model factory asks for one, and repeated requests
 * may yield distinct binders.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionsDIModule_ProvideVMFactory$promotions_googleServicesReleaseFactory implements Factory<ViewModelFactory<PromotionsBinder>> {
  private final Provider<PromotionsBinder> promotionsBinderProvider;

  public PromotionsDIModule_ProvideVMFactory$promotions_googleServicesReleaseFactory(
      Provider<PromotionsBinder> promotionsBinderProvider) {
    this.promotionsBinderProvider = promotionsBinderProvider;
  }

  @Override
  public ViewModelFactory<PromotionsBinder> get() {
    return provideVMFactory$promotions_googleServicesRelease(promotionsBinderProvider);
  }

  public static PromotionsDIModule_ProvideVMFactory$promotions_googleServicesReleaseFactory create(
      Provider<PromotionsBinder> promotionsBinderProvider) {
    return new PromotionsDIModule_ProvideVMFactory$promotions_googleServicesReleaseFactory(promotionsBinderProvider);
  }

  public static ViewModelFactory<PromotionsBinder> provideVMFactory$promotions_googleServicesRelease(
      Provider<PromotionsBinder> promotionsBinderProvider) {
    // If the module returns null, this throws NullPointerException instead of handing null to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(PromotionsDIModule.INSTANCE.provideVMFactory$promotions_googleServicesRelease(promotionsBinderProvider));
  }
}
