/*
 * Supplies a ViewModelFactory for EnterSecurityBinder by delegating to the EnterSecurityDIModule
 * singleton. The module receives the binder provider itself rather than a built binder, so the
 * module decides when binders get created and how many.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterSecurityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<EnterSecurityBinder>> {
  private final Provider<EnterSecurityBinder> binderProvider;

  public EnterSecurityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<EnterSecurityBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<EnterSecurityBinder> get() {
    // Every get calls the module again, and nothing is cached between calls.
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static EnterSecurityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<EnterSecurityBinder> binderProvider) {
    return new EnterSecurityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<EnterSecurityBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<EnterSecurityBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a null factory never reaches
    // a consumer.
    return Preconditions.checkNotNullFromProvides(EnterSecurityDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
