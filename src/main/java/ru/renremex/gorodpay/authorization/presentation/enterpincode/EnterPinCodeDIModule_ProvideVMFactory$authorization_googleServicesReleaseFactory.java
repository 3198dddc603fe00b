/*
 * Provides a ViewModelFactory for EnterPinCodeBinder by passing the binder Provider to
 * EnterPinCodeDIModule.INSTANCE. This lets the returned factory build binders when they are
 * needed. get() and create() both lead to the static method below.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterPinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<EnterPinCodeBinder>> {
  private final Provider<EnterPinCodeBinder> providerProvider;

  public EnterPinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<EnterPinCodeBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<EnterPinCodeBinder> get() {
    return provideVMFactory$authorization_googleServicesRelease(providerProvider);
  }

  public static EnterPinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<EnterPinCodeBinder> providerProvider) {
    return new EnterPinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<EnterPinCodeBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<EnterPinCodeBinder> provider) {
    // checkNotNullFromProvides rejects a null returned by the module method, so a missing factory
    // fails at injection time.
    return Preconditions.checkNotNullFromProvides(EnterPinCodeDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(provider));
  }
}
