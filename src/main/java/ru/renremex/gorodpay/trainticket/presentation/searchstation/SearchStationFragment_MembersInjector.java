/*
 * Fills the componentBuilder field of SearchStationFragment from a Provider of
 * SearchStationComponentBuilder. injectMembers pulls one builder per call and passes it to the
 * static injectComponentBuilder.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStationFragment_MembersInjector implements MembersInjector<SearchStationFragment> {
  private final Provider<SearchStationComponentBuilder> componentBuilderProvider;

  public SearchStationFragment_MembersInjector(
      Provider<SearchStationComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<SearchStationFragment> create(
      Provider<SearchStationComponentBuilder> componentBuilderProvider) {
    return new SearchStationFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(SearchStationFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(SearchStationFragment instance,
      SearchStationComponentBuilder componentBuilder) {
    // Writes the field directly, replacing any earlier builder; the field has to be reachable from
    // this package.
    instance.componentBuilder = componentBuilder;
  }
}
