/*
 * Fills four fields of a RouteDetailsFragment: its component builder, a child Cicerone for an
 * AppRouter, and the add-favorite and choose-point child Cicerones. injectMembers resolves each
 * provider in turn and passes each value to a matching static setter, and those setters can also
 * be called with values the caller already holds. The assignments reach the fields directly, so
 * the fields must be visible within this package. They exist only after construction, so the
 * fragment's constructor cannot use them.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails;

import com.github.terrakok.cicerone.Cicerone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class RouteDetailsFragment_MembersInjector implements MembersInjector<RouteDetailsFragment> {
  /**
   * Every injectMembers call asks each provider again, so a repeated injection replaces all four
   * fields with the providers' newest results.
   */
  private final Provider<RouteDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<Cicerone<AppRouter>> childCiceroneProvider;

  private final Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider;

  private final Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider;

  public RouteDetailsFragment_MembersInjector(
      Provider<RouteDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
    this.addFavoriteChildCiceroneProvider = addFavoriteChildCiceroneProvider;
    this.choosePointChildCiceroneProvider = choosePointChildCiceroneProvider;
  }

  public static MembersInjector<RouteDetailsFragment> create(
      Provider<RouteDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    return new RouteDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider, addFavoriteChildCiceroneProvider, choosePointChildCiceroneProvider);
  }

  @Override
  public void injectMembers(RouteDetailsFragment instance) {
    // Order is fixed. If a provider throws midway, the fields already set keep their new values
    // and the remaining ones keep their old values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectAddFavoriteChildCicerone(instance, addFavoriteChildCiceroneProvider.get());
    injectChoosePointChildCicerone(instance, choosePointChildCiceroneProvider.get());
  }

  /**
   * The setter is static and needs no injector instance, so one field can be set alone with a
   * value the caller already holds.
   */
  public static void injectComponentBuilder(RouteDetailsFragment instance,
      RouteDetailsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(RouteDetailsFragment instance,
      Cicerone<AppRouter> childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectAddFavoriteChildCicerone(RouteDetailsFragment instance,
      AddFavoriteChildCicerone addFavoriteChildCicerone) {
    instance.addFavoriteChildCicerone = addFavoriteChildCicerone;
  }

  public static void injectChoosePointChildCicerone(RouteDetailsFragment instance,
      ChoosePointOnMapChildCicerone choosePointChildCicerone) {
    instance.choosePointChildCicerone = choosePointChildCicerone;
  }
}
