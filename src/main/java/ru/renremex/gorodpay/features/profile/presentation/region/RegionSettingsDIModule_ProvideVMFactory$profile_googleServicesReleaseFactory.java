/*
 * Supplies the ViewModelFactory for RegionSettingsBinder by calling the RegionSettingsDIModule
 * singleton. The module receives the binder provider rather than a resolved binder, so each binder
 * is only built when the ViewModelFactory requests it.
 */
package ru.renremex.gorodpay.features.profile.presentation.region;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionSettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<RegionSettingsBinder>> {
  private final Provider<RegionSettingsBinder> binderProvider;

  public RegionSettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<RegionSettingsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<RegionSettingsBinder> get() {
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static RegionSettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<RegionSettingsBinder> binderProvider) {
    return new RegionSettingsDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<RegionSettingsBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<RegionSettingsBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a missing factory fails at
    // injection time rather than when the fragment first uses it.
    return Preconditions.checkNotNullFromProvides(RegionSettingsDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
