/*
 * Fills a StopListFragment's componentBuilder field. injectMembers resolves the
 * StopListComponentBuilder provider and assigns the result straight to the field.
 */
package ru.renremex.gorodpay.stoplist.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopListFragment_MembersInjector implements MembersInjector<StopListFragment> {
  private final Provider<StopListComponentBuilder> componentBuilderProvider;

  public StopListFragment_MembersInjector(
      Provider<StopListComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<StopListFragment> create(
      Provider<StopListComponentBuilder> componentBuilderProvider) {
    return new StopListFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(StopListFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(StopListFragment instance,
      StopListComponentBuilder componentBuilder) {
    // Because this assigns the field directly, componentBuilder cannot be private and stays null
    // until injection runs. The fragment must not read it before this call.
    instance.componentBuilder = componentBuilder;
  }
}
