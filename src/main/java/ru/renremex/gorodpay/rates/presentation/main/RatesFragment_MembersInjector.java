/*
 * Fills the componentBuilder field of a RatesFragment. injectMembers reads the provider once per
 * call and writes the value through the static injectComponentBuilder.
 */
package ru.renremex.gorodpay.rates.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatesFragment_MembersInjector implements MembersInjector<RatesFragment> {
  private final Provider<RatesComponentBuilder> componentBuilderProvider;

  public RatesFragment_MembersInjector(Provider<RatesComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<RatesFragment> create(
      Provider<RatesComponentBuilder> componentBuilderProvider) {
    return new RatesFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(RatesFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(RatesFragment instance,
      RatesComponentBuilder componentBuilder) {
    // Direct field write: componentBuilder must be non-private and reachable from this package,
    // and any earlier value is overwritten.
    instance.componentBuilder = componentBuilder;
  }
}
