/*
 * Dagger factory that supplies a RegionSettingsStore. It resolves a RegionSettingsStoreFactory and
 * hands it to RegionSettingsDIModule's provides method through the module's singleton INSTANCE.
 * Each get() resolves the factory and calls the module again, so any sharing of stores comes from
 * scoping outside this class.
 */
package ru.renremex.gorodpay.features.profile.domain.region;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionSettingsDIModule_ProvideRegionSettingsStore$profile_googleServicesReleaseFactory implements Factory<RegionSettingsStore> {
  private final Provider<RegionSettingsStoreFactory> factoryProvider;

  public RegionSettingsDIModule_ProvideRegionSettingsStore$profile_googleServicesReleaseFactory(
      Provider<RegionSettingsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RegionSettingsStore get() {
    // Resolving the factory here can in turn build the RegionSettingsExecutor and its nine
    // dependencies, because they are chained through RegionSettingsStoreFactory_Factory.
    return provideRegionSettingsStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static RegionSettingsDIModule_ProvideRegionSettingsStore$profile_googleServicesReleaseFactory create(
      Provider<RegionSettingsStoreFactory> factoryProvider) {
    return new RegionSettingsDIModule_ProvideRegionSettingsStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static RegionSettingsStore provideRegionSettingsStore$profile_googleServicesRelease(
      RegionSettingsStoreFactory factory) {
    // checkNotNullFromProvides rejects a null result from the module, so injection fails
    // immediately if no store was produced.
    return Preconditions.checkNotNullFromProvides(RegionSettingsDIModule.INSTANCE.provideRegionSettingsStore$profile_googleServicesRelease(factory));
  }
}
