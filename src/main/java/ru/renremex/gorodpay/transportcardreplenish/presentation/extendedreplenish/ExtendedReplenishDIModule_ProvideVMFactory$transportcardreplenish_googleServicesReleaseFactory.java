/*
 * Supplies a ViewModelFactory typed to ExtendedReplenishBinder by delegating to provideVMFactory
 * on the ExtendedReplenishDIModule singleton instance, with a null check on the result.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendedReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<ExtendedReplenishBinder>> {
  private final Provider<ExtendedReplenishBinder> binderProvider;

  public ExtendedReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ExtendedReplenishBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ExtendedReplenishBinder> get() {
    // The binder Provider itself is handed on rather than a binder, so this call creates no
    // ExtendedReplenishBinder.
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static ExtendedReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ExtendedReplenishBinder> binderProvider) {
    return new ExtendedReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ExtendedReplenishBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<ExtendedReplenishBinder> binder) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(ExtendedReplenishDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binder));
  }
}
