/*
 * Fills InfoFragment's componentBuilder field from a provider. injectMembers reads the provider
 * once per call and delegates to the static setter.
 */
package ru.renremex.gorodpay.dashboard.presentation.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoComponentBuilder> componentBuilderProvider;

  public InfoFragment_MembersInjector(Provider<InfoComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<InfoComponentBuilder> componentBuilderProvider) {
    return new InfoFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // The provider is consulted on every injection, so each fragment gets whatever the binding
    // yields at that moment.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(InfoFragment instance,
      InfoComponentBuilder componentBuilder) {
    // Direct field write, so componentBuilder must not be private.
    instance.componentBuilder = componentBuilder;
  }
}
