/*
 * Declares the injection method through which a RegionSettingsFragment receives its dependencies.
 */
package ru.renremex.gorodpay.features.profile.presentation.region;

public interface RegionSettingsFragment_GeneratedInjector {
  void injectRegionSettingsFragment(RegionSettingsFragment regionSettingsFragment);
}
