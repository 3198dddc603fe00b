/*
 * Supplies a ViewModelFactory for InfoBinder by delegating to the
 * provideVMFactory$dashboard_googleServicesRelease method on the InfoDIModule.INSTANCE singleton.
 * It hands over the InfoBinder Provider itself rather than a built binder, so the module decides
 * when binders are made.
 */
package ru.renremex.gorodpay.dashboard.presentation.info;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory implements Factory<ViewModelFactory<InfoBinder>> {
  private final Provider<InfoBinder> providerProvider;

  public InfoDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory(
      Provider<InfoBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<InfoBinder> get() {
    return provideVMFactory$dashboard_googleServicesRelease(providerProvider);
  }

  public static InfoDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory create(
      Provider<InfoBinder> providerProvider) {
    return new InfoDIModule_ProvideVMFactory$dashboard_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<InfoBinder> provideVMFactory$dashboard_googleServicesRelease(
      Provider<InfoBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null factory.
    return Preconditions.checkNotNullFromProvides(InfoDIModule.INSTANCE.provideVMFactory$dashboard_googleServicesRelease(provider));
  }
}
