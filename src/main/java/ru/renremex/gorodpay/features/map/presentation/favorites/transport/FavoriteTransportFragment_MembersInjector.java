/*
 * Fills the componentBuilder field of a FavoriteTransportFragment from a Provider. This happens
 * either through injectMembers or through the static injectComponentBuilder when a builder is
 * already at hand.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteTransportFragment_MembersInjector implements MembersInjector<FavoriteTransportFragment> {
  private final Provider<FavoriteTransportComponentBuilder> componentBuilderProvider;

  public FavoriteTransportFragment_MembersInjector(
      Provider<FavoriteTransportComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<FavoriteTransportFragment> create(
      Provider<FavoriteTransportComponentBuilder> componentBuilderProvider) {
    return new FavoriteTransportFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(FavoriteTransportFragment instance) {
    // A value is requested from the provider on every injection, so injecting the same fragment
    // twice replaces the field with the newer value.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(FavoriteTransportFragment instance,
      FavoriteTransportComponentBuilder componentBuilder) {
    // The field is written directly, so componentBuilder must stay visible to this package.
    instance.componentBuilder = componentBuilder;
  }
}
