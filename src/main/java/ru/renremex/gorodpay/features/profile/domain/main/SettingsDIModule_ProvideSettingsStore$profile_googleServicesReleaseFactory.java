/*
 * Supplies a SettingsStore by resolving a SettingsStoreFactory from its provider and handing it to
 * SettingsDIModule's single INSTANCE. Both get() and the static provide method reach the store
 * through that one call.
 */
package ru.renremex.gorodpay.features.profile.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDIModule_ProvideSettingsStore$profile_googleServicesReleaseFactory implements Factory<SettingsStore> {
  private final Provider<SettingsStoreFactory> factoryProvider;

  public SettingsDIModule_ProvideSettingsStore$profile_googleServicesReleaseFactory(
      Provider<SettingsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SettingsStore get() {
    return provideSettingsStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static SettingsDIModule_ProvideSettingsStore$profile_googleServicesReleaseFactory create(
      Provider<SettingsStoreFactory> factoryProvider) {
    return new SettingsDIModule_ProvideSettingsStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static SettingsStore provideSettingsStore$profile_googleServicesRelease(
      SettingsStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection fails here instead of passing null on to consumers.
    return Preconditions.checkNotNullFromProvides(SettingsDIModule.INSTANCE.provideSettingsStore$profile_googleServicesRelease(factory));
  }
}
