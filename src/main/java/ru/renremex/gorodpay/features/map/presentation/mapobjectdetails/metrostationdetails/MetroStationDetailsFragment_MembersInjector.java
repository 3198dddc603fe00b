/*
 * Assigns the four injected fields of a MetroStationDetailsFragment: its component builder, a
 * plain child Cicerone<AppRouter>, an AddFavoriteChildCicerone and a
 * ChoosePointOnMapChildCicerone. The constructor stores one provider per field. injectMembers asks
 * each provider for a value and hands it to a static setter that writes the field directly. Each
 * static setter can also be used alone to set just one field.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails;

import com.github.terrakok.cicerone.Cicerone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class MetroStationDetailsFragment_MembersInjector implements MembersInjector<MetroStationDetailsFragment> {
  private final Provider<MetroStationDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<Cicerone<AppRouter>> childCiceroneProvider;

  /**
   * AddFavoriteChildCicerone and ChoosePointOnMapChildCicerone are distinct types from
   * Cicerone<AppRouter>, so each is resolved through its own binding and not through the plain
   * child Cicerone one.
   */
  private final Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider;

  private final Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider;

  public MetroStationDetailsFragment_MembersInjector(
      Provider<MetroStationDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
    this.addFavoriteChildCiceroneProvider = addFavoriteChildCiceroneProvider;
    this.choosePointChildCiceroneProvider = choosePointChildCiceroneProvider;
  }

  public static MembersInjector<MetroStationDetailsFragment> create(
      Provider<MetroStationDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    return new MetroStationDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider, addFavoriteChildCiceroneProvider, choosePointChildCiceroneProvider);
  }

  @Override
  public void injectMembers(MetroStationDetailsFragment instance) {
    // The order is fixed: component builder, child Cicerone, add-favorite Cicerone, then
    // choose-point Cicerone. An exception from any provider leaves the later fields untouched, and
    // the fields already set keep their new values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectAddFavoriteChildCicerone(instance, addFavoriteChildCiceroneProvider.get());
    injectChoosePointChildCicerone(instance, choosePointChildCiceroneProvider.get());
  }

  public static void injectComponentBuilder(MetroStationDetailsFragment instance,
      MetroStationDetailsComponentBuilder componentBuilder) {
    // Direct assignment needs componentBuilder, childCicerone, addFavoriteChildCicerone and
    // choosePointChildCicerone on the fragment to be non-private and visible from this package.
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(MetroStationDetailsFragment instance,
      Cicerone<AppRouter> childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectAddFavoriteChildCicerone(MetroStationDetailsFragment instance,
      AddFavoriteChildCicerone addFavoriteChildCicerone) {
    // Only this field is written; any earlier value in addFavoriteChildCicerone is simply
    // overwritten.
    instance.addFavoriteChildCicerone = addFavoriteChildCicerone;
  }

  public static void injectChoosePointChildCicerone(MetroStationDetailsFragment instance,
      ChoosePointOnMapChildCicerone choosePointChildCicerone) {
    instance.choosePointChildCicerone = choosePointChildCicerone;
  }
}
