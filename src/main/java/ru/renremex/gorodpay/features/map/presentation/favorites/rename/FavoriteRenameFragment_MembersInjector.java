/*
 * Fills the componentBuilder field of a FavoriteRenameFragment from a Provider. This happens
 * either through injectMembers or through the static injectComponentBuilder when a builder is
 * already at hand.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteRenameFragment_MembersInjector implements MembersInjector<FavoriteRenameFragment> {
  private final Provider<FavoriteRenameComponentBuilder> componentBuilderProvider;

  public FavoriteRenameFragment_MembersInjector(
      Provider<FavoriteRenameComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<FavoriteRenameFragment> create(
      Provider<FavoriteRenameComponentBuilder> componentBuilderProvider) {
    return new FavoriteRenameFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(FavoriteRenameFragment instance) {
    // A value is requested from the provider on every injection, so injecting the same fragment
    // twice replaces the field.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(FavoriteRenameFragment instance,
      FavoriteRenameComponentBuilder componentBuilder) {
    // The field is written directly, so componentBuilder must stay visible to this package.
    instance.componentBuilder = componentBuilder;
  }
}
