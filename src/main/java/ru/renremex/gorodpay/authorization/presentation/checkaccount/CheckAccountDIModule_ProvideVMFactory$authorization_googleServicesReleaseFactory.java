/*
 * Supplies a ViewModelFactory for CheckAccountBinder by passing the binder Provider itself, not a
 * resolved binder, to CheckAccountDIModule's provide method, so binders can be made later as
 * needed.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckAccountDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<CheckAccountBinder>> {
  private final Provider<CheckAccountBinder> providerProvider;

  public CheckAccountDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<CheckAccountBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<CheckAccountBinder> get() {
    // Hands over the Provider without resolving it, so asking for this factory's value builds no
    // binder.
    return provideVMFactory$authorization_googleServicesRelease(providerProvider);
  }

  public static CheckAccountDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<CheckAccountBinder> providerProvider) {
    return new CheckAccountDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<CheckAccountBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<CheckAccountBinder> provider) {
    // Throws a NullPointerException when the module method returns null, so null never reaches the
    // code that receives the factory.
    return Preconditions.checkNotNullFromProvides(CheckAccountDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(provider));
  }
}
