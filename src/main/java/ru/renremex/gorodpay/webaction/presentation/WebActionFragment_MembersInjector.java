/*
 * Fills WebActionFragment's componentBuilder field: injectMembers fetches a
 * WebActionComponentBuilder from the provider and assigns it through the static
 * injectComponentBuilder.
 */
package ru.renremex.gorodpay.webaction.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActionFragment_MembersInjector implements MembersInjector<WebActionFragment> {
  private final Provider<WebActionComponentBuilder> componentBuilderProvider;

  public WebActionFragment_MembersInjector(
      Provider<WebActionComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<WebActionFragment> create(
      Provider<WebActionComponentBuilder> componentBuilderProvider) {
    return new WebActionFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(WebActionFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(WebActionFragment instance,
      WebActionComponentBuilder componentBuilder) {
    // This is a direct field write, so componentBuilder cannot be private; each injectMembers call
    // replaces any earlier value with the provider's current result.
    instance.componentBuilder = componentBuilder;
  }
}
