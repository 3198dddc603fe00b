/*
 * Injects SearchFragment's componentBuilder field. injectMembers takes one SearchComponentBuilder
 * from the provider per call and assigns it through the static injectComponentBuilder.
 */
package ru.renremex.gorodpay.features.map.presentation.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchComponentBuilder> componentBuilderProvider;

  public SearchFragment_MembersInjector(
      Provider<SearchComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchComponentBuilder> componentBuilderProvider) {
    return new SearchFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(SearchFragment instance,
      SearchComponentBuilder componentBuilder) {
    // This is a plain assignment with no null check, so a repeated injection overwrites the
    // previous builder.
    instance.componentBuilder = componentBuilder;
  }
}
