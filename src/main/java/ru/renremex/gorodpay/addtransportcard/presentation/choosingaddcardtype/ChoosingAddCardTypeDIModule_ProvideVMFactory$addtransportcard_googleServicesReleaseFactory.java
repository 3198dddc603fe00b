/*
 * Supplies a ViewModelFactory for ChoosingAddCardTypeBinder by delegating to the shared
 * ChoosingAddCardTypeDIModule instance. Unlike the other factories, it passes the binder provider
 * itself rather than a resolved binder.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosingAddCardTypeDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChoosingAddCardTypeBinder>> {
  private final Provider<ChoosingAddCardTypeBinder> binderProvider;

  public ChoosingAddCardTypeDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory(
      Provider<ChoosingAddCardTypeBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ChoosingAddCardTypeBinder> get() {
    // The provider is handed over unresolved, so get itself never builds a binder. When a binder
    // is built is left to the module's view model factory.
    return provideVMFactory$addtransportcard_googleServicesRelease(binderProvider);
  }

  public static ChoosingAddCardTypeDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory create(
      Provider<ChoosingAddCardTypeBinder> binderProvider) {
    return new ChoosingAddCardTypeDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ChoosingAddCardTypeBinder> provideVMFactory$addtransportcard_googleServicesRelease(
      Provider<ChoosingAddCardTypeBinder> binderProvider) {
    // A null result from the module method makes checkNotNullFromProvides throw instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(ChoosingAddCardTypeDIModule.INSTANCE.provideVMFactory$addtransportcard_googleServicesRelease(binderProvider));
  }
}
