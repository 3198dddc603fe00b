/*
 * Fills the componentBuilder field of a SettingsFragment. injectMembers takes a builder from the
 * stored provider each time it runs and passes it to the static injectComponentBuilder for direct
 * assignment.
 */
package ru.renremex.gorodpay.features.profile.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsComponentBuilder> componentBuilderProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsComponentBuilder> componentBuilderProvider) {
    return new SettingsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(SettingsFragment instance,
      SettingsComponentBuilder componentBuilder) {
    // The field is written directly, so it must be visible from this package, and a repeat call
    // overwrites the previous builder.
    instance.componentBuilder = componentBuilder;
  }
}
