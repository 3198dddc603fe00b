/*
 * Sets the componentBuilder field of an EditEmailFragment from a Provider. injectMembers resolves
 * the provider once per call and assigns the result through the static setter, which callers can
 * also use directly.
 */
package ru.renremex.gorodpay.features.profile.presentation.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEmailFragment_MembersInjector implements MembersInjector<EditEmailFragment> {
  private final Provider<EditEmailComponentBuilder> componentBuilderProvider;

  public EditEmailFragment_MembersInjector(
      Provider<EditEmailComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EditEmailFragment> create(
      Provider<EditEmailComponentBuilder> componentBuilderProvider) {
    return new EditEmailFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EditEmailFragment instance) {
    // A new value is fetched on every injection, so reinjecting overwrites the previous builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EditEmailFragment instance,
      EditEmailComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
