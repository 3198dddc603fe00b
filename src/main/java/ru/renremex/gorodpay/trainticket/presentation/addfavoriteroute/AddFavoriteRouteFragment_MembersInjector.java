/*
 * Fills the componentBuilder field of an AddFavoriteRouteFragment from a held provider.
 * injectMembers resolves the provider once per call and delegates to the static
 * injectComponentBuilder, which writes the field directly.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFavoriteRouteFragment_MembersInjector implements MembersInjector<AddFavoriteRouteFragment> {
  private final Provider<AddFavoriteRouteComponentBuilder> componentBuilderProvider;

  public AddFavoriteRouteFragment_MembersInjector(
      Provider<AddFavoriteRouteComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<AddFavoriteRouteFragment> create(
      Provider<AddFavoriteRouteComponentBuilder> componentBuilderProvider) {
    return new AddFavoriteRouteFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(AddFavoriteRouteFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(AddFavoriteRouteFragment instance,
      AddFavoriteRouteComponentBuilder componentBuilder) {
    // This direct field write requires componentBuilder to be non-private and visible in this
    // package, and injecting again overwrites the earlier value.
    instance.componentBuilder = componentBuilder;
  }
}
