/*
 * Supplies a ViewModelFactory for ChangePasswordBinder by passing the binder Provider itself, not
 * a resolved binder, to ChangePasswordDIModule's provide method, so binders can be created later
 * on demand.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChangePasswordBinder>> {
  private final Provider<ChangePasswordBinder> providerProvider;

  public ChangePasswordDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<ChangePasswordBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<ChangePasswordBinder> get() {
    // Passes the Provider on unresolved, so no binder is built when this factory's value is
    // requested.
    return provideVMFactory$authorization_googleServicesRelease(providerProvider);
  }

  public static ChangePasswordDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<ChangePasswordBinder> providerProvider) {
    return new ChangePasswordDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<ChangePasswordBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<ChangePasswordBinder> provider) {
    // Throws a NullPointerException if the module method returns null, instead of letting null
    // reach the code that receives the factory.
    return Preconditions.checkNotNullFromProvides(ChangePasswordDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(provider));
  }
}
