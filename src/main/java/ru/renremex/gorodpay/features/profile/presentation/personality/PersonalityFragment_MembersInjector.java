/*
 * Fills the componentBuilder field of a PersonalityFragment. injectMembers fetches a fresh builder
 * from the stored provider and delegates to the static injectComponentBuilder, which writes the
 * field.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalityFragment_MembersInjector implements MembersInjector<PersonalityFragment> {
  private final Provider<PersonalityComponentBuilder> componentBuilderProvider;

  public PersonalityFragment_MembersInjector(
      Provider<PersonalityComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PersonalityFragment> create(
      Provider<PersonalityComponentBuilder> componentBuilderProvider) {
    return new PersonalityFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PersonalityFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PersonalityFragment instance,
      PersonalityComponentBuilder componentBuilder) {
    // This is a direct field assignment, so the field must be package-visible, and injecting twice
    // leaves only the second builder.
    instance.componentBuilder = componentBuilder;
  }
}
