/*
 * Supplies a ViewModelFactory for ChangingCardsOrderBinder by delegating to the provideVMFactory
 * method on the ChangingCardsOrderDIModule singleton. A null result is rejected.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangingCardsOrderDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChangingCardsOrderBinder>> {
  private final Provider<ChangingCardsOrderBinder> binderProvider;

  public ChangingCardsOrderDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory(
      Provider<ChangingCardsOrderBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ChangingCardsOrderBinder> get() {
    // Passes the provider itself, not a binder, so no binder is built here. When binders are
    // created is left to the returned factory.
    return provideVMFactory$dashboard_googleServicesRelease(binderProvider);
  }

  public static ChangingCardsOrderDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory create(
      Provider<ChangingCardsOrderBinder> binderProvider) {
    return new ChangingCardsOrderDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ChangingCardsOrderBinder> provideVMFactory$dashboard_googleServicesRelease(
      Provider<ChangingCardsOrderBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a missing factory fails
    // during injection instead of when it is first used.
    return Preconditions.checkNotNullFromProvides(ChangingCardsOrderDIModule.INSTANCE.provideVMFactory$dashboard_googleServicesRelease(binderProvider));
  }
}
