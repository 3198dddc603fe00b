/*
 * Fills the componentBuilder field of a StoriesFragment from a StoriesComponentBuilder provider.
 * injectMembers resolves the provider once per call and delegates to the static
 * injectComponentBuilder. That method writes the field directly, so the field must stay visible to
 * this package.
 */
package ru.renremex.gorodpay.stories.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<StoriesComponentBuilder> componentBuilderProvider;

  public StoriesFragment_MembersInjector(
      Provider<StoriesComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<StoriesFragment> create(
      Provider<StoriesComponentBuilder> componentBuilderProvider) {
    return new StoriesFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(StoriesFragment instance,
      StoriesComponentBuilder componentBuilder) {
    // Overwrites any value already held in the field.
    instance.componentBuilder = componentBuilder;
  }
}
