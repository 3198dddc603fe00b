/*
 * Produces a ViewModelFactory for EnterCodeBinder by handing the binder Provider to
 * EnterCodeDIModule.INSTANCE. The factory can then build a binder whenever one is needed instead
 * of receiving a single instance. get() delegates to the static method, and create() wraps the
 * binder provider.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<EnterCodeBinder>> {
  private final Provider<EnterCodeBinder> providerProvider;

  public EnterCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<EnterCodeBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<EnterCodeBinder> get() {
    return provideVMFactory$authorization_googleServicesRelease(providerProvider);
  }

  public static EnterCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<EnterCodeBinder> providerProvider) {
    return new EnterCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<EnterCodeBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<EnterCodeBinder> provider) {
    // A null result from the module method is turned into an exception right here, which keeps a
    // null factory from reaching the fragment.
    return Preconditions.checkNotNullFromProvides(EnterCodeDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(provider));
  }
}
