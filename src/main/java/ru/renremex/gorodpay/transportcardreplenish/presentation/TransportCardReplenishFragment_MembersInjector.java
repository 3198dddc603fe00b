/*
 * Injects the replenish fragment's component builder: injectMembers resolves the builder from the
 * provider and hands it to the static injectComponentBuilder, which writes the fragment field.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportCardReplenishFragment_MembersInjector implements MembersInjector<TransportCardReplenishFragment> {
  private final Provider<TransportCardReplenishComponentBuilder> componentBuilderProvider;

  public TransportCardReplenishFragment_MembersInjector(
      Provider<TransportCardReplenishComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TransportCardReplenishFragment> create(
      Provider<TransportCardReplenishComponentBuilder> componentBuilderProvider) {
    return new TransportCardReplenishFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TransportCardReplenishFragment instance) {
    // A builder is fetched on every injection call, so injecting the same fragment twice replaces
    // the earlier builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TransportCardReplenishFragment instance,
      TransportCardReplenishComponentBuilder componentBuilder) {
    // This is a direct field write, so the field must stay non-private.
    instance.componentBuilder = componentBuilder;
  }
}
