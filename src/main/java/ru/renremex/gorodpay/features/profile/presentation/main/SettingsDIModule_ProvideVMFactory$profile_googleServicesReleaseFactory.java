/*
 * Supplies a ViewModelFactory for SettingsBinder by handing the binder provider to the
 * SettingsDIModule singleton. The provider is passed through unresolved, so no binder is built at
 * this point.
 */
package ru.renremex.gorodpay.features.profile.presentation.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<SettingsBinder>> {
  private final Provider<SettingsBinder> binderProvider;

  public SettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<SettingsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<SettingsBinder> get() {
    // The module is asked again on every get, and nothing is kept.
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static SettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<SettingsBinder> binderProvider) {
    return new SettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<SettingsBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<SettingsBinder> binderProvider) {
    // A null result from the module triggers an exception here instead of being passed on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(SettingsDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
