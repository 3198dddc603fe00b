/*
 * Supplies Dagger with a ViewModelFactory for EnteringCardRequisitesBinder by delegating to
 * provideVMFactory on the EnteringCardRequisitesDIModule singleton. The binder provider itself,
 * not a binder, is passed along, so no binder is built here. Building one is left to what the
 * returned factory does with that provider.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnteringCardRequisitesDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory implements Factory<ViewModelFactory<EnteringCardRequisitesBinder>> {
  private final Provider<EnteringCardRequisitesBinder> providerProvider;

  public EnteringCardRequisitesDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory(
      Provider<EnteringCardRequisitesBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<EnteringCardRequisitesBinder> get() {
    return provideVMFactory$addtransportcard_googleServicesRelease(providerProvider);
  }

  public static EnteringCardRequisitesDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory create(
      Provider<EnteringCardRequisitesBinder> providerProvider) {
    return new EnteringCardRequisitesDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<EnteringCardRequisitesBinder> provideVMFactory$addtransportcard_googleServicesRelease(
      Provider<EnteringCardRequisitesBinder> provider) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields a null
    // factory.
    return Preconditions.checkNotNullFromProvides(EnteringCardRequisitesDIModule.INSTANCE.provideVMFactory$addtransportcard_googleServicesRelease(provider));
  }
}
