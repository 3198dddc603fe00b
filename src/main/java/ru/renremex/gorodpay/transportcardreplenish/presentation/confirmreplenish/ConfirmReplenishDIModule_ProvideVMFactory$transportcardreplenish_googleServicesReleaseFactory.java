/*
 * Supplies the ViewModelFactory for ConfirmReplenishBinder by delegating to the singleton
 * ConfirmReplenishDIModule.INSTANCE. The binder provider is passed through as it is, not a
 * resolved binder, so the module's factory can request binders when it needs them.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<ConfirmReplenishBinder>> {
  private final Provider<ConfirmReplenishBinder> binderProvider;

  public ConfirmReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ConfirmReplenishBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  /**
   * Each call asks the module for a fresh ViewModelFactory, and no factory object is kept by this
   * class.
   */
  @Override
  public ViewModelFactory<ConfirmReplenishBinder> get() {
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static ConfirmReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ConfirmReplenishBinder> binderProvider) {
    return new ConfirmReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, because a provides method
   * without a nullable marker may not yield null.
   */
  public static ViewModelFactory<ConfirmReplenishBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<ConfirmReplenishBinder> binderProvider) {
    return Preconditions.checkNotNullFromProvides(ConfirmReplenishDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider));
  }
}
