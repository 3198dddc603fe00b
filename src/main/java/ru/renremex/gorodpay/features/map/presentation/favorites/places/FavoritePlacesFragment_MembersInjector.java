/*
 * Fills the componentBuilder field of a FavoritePlacesFragment from a Provider. This happens
 * either through injectMembers or through the static injectComponentBuilder when a builder is
 * already at hand.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePlacesFragment_MembersInjector implements MembersInjector<FavoritePlacesFragment> {
  private final Provider<FavoritePlacesComponentBuilder> componentBuilderProvider;

  public FavoritePlacesFragment_MembersInjector(
      Provider<FavoritePlacesComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<FavoritePlacesFragment> create(
      Provider<FavoritePlacesComponentBuilder> componentBuilderProvider) {
    return new FavoritePlacesFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(FavoritePlacesFragment instance) {
    // A value is requested from the provider on every injection, so injecting the same fragment
    // twice replaces the field.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(FavoritePlacesFragment instance,
      FavoritePlacesComponentBuilder componentBuilder) {
    // The field is written directly, so componentBuilder must stay visible to this package.
    instance.componentBuilder = componentBuilder;
  }
}
