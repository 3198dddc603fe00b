/*
 * Supplies a ViewModelFactory for CreatePinCodeBinder. It passes the binder Provider itself, not a
 * built binder, to CreatePinCodeDIModule.INSTANCE, so the returned factory can create binders
 * later, when they are needed. get() and the static method follow the same path, and create()
 * wraps a binder provider for the component.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<CreatePinCodeBinder>> {
  private final Provider<CreatePinCodeBinder> providerProvider;

  public CreatePinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<CreatePinCodeBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<CreatePinCodeBinder> get() {
    return provideVMFactory$authorization_googleServicesRelease(providerProvider);
  }

  public static CreatePinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<CreatePinCodeBinder> providerProvider) {
    return new CreatePinCodeDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<CreatePinCodeBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<CreatePinCodeBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory fails
    // at injection time rather than later inside the fragment.
    return Preconditions.checkNotNullFromProvides(CreatePinCodeDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(provider));
  }
}
