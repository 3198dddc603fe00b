/*
 * Sets the componentBuilder field on a RegionSettingsFragment. injectMembers takes one builder
 * from the provider per call and passes it to the static injectComponentBuilder, which assigns the
 * field directly, so the field cannot be private.
 */
package ru.renremex.gorodpay.features.profile.presentation.region;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionSettingsFragment_MembersInjector implements MembersInjector<RegionSettingsFragment> {
  private final Provider<RegionSettingsComponentBuilder> componentBuilderProvider;

  public RegionSettingsFragment_MembersInjector(
      Provider<RegionSettingsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<RegionSettingsFragment> create(
      Provider<RegionSettingsComponentBuilder> componentBuilderProvider) {
    return new RegionSettingsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(RegionSettingsFragment instance) {
    // Calling injectMembers twice replaces the field with whatever the provider returns the second
    // time.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(RegionSettingsFragment instance,
      RegionSettingsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
