/*
 * Fills FavoritesFragment's only injectable field, its component builder. It resolves the provider
 * once per injectMembers call and assigns the result directly.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesComponentBuilder> componentBuilderProvider;

  public FavoritesFragment_MembersInjector(
      Provider<FavoritesComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesComponentBuilder> componentBuilderProvider) {
    return new FavoritesFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(FavoritesFragment instance,
      FavoritesComponentBuilder componentBuilder) {
    // Plain field assignment with no null check, so the field must be visible from this package
    // and any earlier value is overwritten.
    instance.componentBuilder = componentBuilder;
  }
}
