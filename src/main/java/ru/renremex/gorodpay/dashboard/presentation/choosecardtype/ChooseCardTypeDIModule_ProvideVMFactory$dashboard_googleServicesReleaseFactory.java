/*
 * Provides a ViewModelFactory for ChooseCardTypeBinder by forwarding to the provideVMFactory
 * method of the ChooseCardTypeDIModule singleton. A null return is refused.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCardTypeDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChooseCardTypeBinder>> {
  private final Provider<ChooseCardTypeBinder> binderProvider;

  public ChooseCardTypeDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory(
      Provider<ChooseCardTypeBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ChooseCardTypeBinder> get() {
    // The binder provider is handed over unresolved, so no ChooseCardTypeBinder exists yet when
    // the factory is returned.
    return provideVMFactory$dashboard_googleServicesRelease(binderProvider);
  }

  public static ChooseCardTypeDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory create(
      Provider<ChooseCardTypeBinder> binderProvider) {
    return new ChooseCardTypeDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ChooseCardTypeBinder> provideVMFactory$dashboard_googleServicesRelease(
      Provider<ChooseCardTypeBinder> binderProvider) {
    // If the module returns null, checkNotNullFromProvides throws here, at injection, rather than
    // letting a null factory reach callers.
    return Preconditions.checkNotNullFromProvides(ChooseCardTypeDIModule.INSTANCE.provideVMFactory$dashboard_googleServicesRelease(binderProvider));
  }
}
