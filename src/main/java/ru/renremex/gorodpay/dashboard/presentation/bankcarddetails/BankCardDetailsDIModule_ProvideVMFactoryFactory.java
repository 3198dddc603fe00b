/*
 * Supplies a ViewModelFactory for BankCardDetailsBinder by delegating to the single INSTANCE of
 * BankCardDetailsDIModule, and fails at once if the module returns null.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardDetailsDIModule_ProvideVMFactoryFactory implements Factory<ViewModelFactory<BankCardDetailsBinder>> {
  private final Provider<BankCardDetailsBinder> binderProvider;

  public BankCardDetailsDIModule_ProvideVMFactoryFactory(
      Provider<BankCardDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<BankCardDetailsBinder> get() {
    // Passes the binder provider itself, not a binder, so no binder is built here. The module's
    // factory decides when, and how often, to call it.
    return provideVMFactory(binderProvider);
  }

  public static BankCardDetailsDIModule_ProvideVMFactoryFactory create(
      Provider<BankCardDetailsBinder> binderProvider) {
    return new BankCardDetailsDIModule_ProvideVMFactoryFactory(binderProvider);
  }

  public static ViewModelFactory<BankCardDetailsBinder> provideVMFactory(
      Provider<BankCardDetailsBinder> binderProvider) {
    return Preconditions.checkNotNullFromProvides(BankCardDetailsDIModule.INSTANCE.provideVMFactory(binderProvider));
  }
}
