/*
 * Fills four fields of a PlaceDetailsFragment: its component builder, a child Cicerone for an
 * AppRouter, and the add-favorite and choose-point child Cicerones. injectMembers resolves each
 * provider and passes the value to a matching static setter, and those setters also accept ready
 * values directly. The fields are assigned directly, so they must be visible to this package. They
 * are filled only after the fragment object exists, so the fragment's constructor cannot rely on
 * them.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails;

import com.github.terrakok.cicerone.Cicerone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class PlaceDetailsFragment_MembersInjector implements MembersInjector<PlaceDetailsFragment> {
  /**
   * Providers are resolved on every injectMembers call, so injecting the same fragment twice
   * overwrites all four fields with what the providers return the second time.
   */
  private final Provider<PlaceDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<Cicerone<AppRouter>> childCiceroneProvider;

  private final Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider;

  private final Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider;

  public PlaceDetailsFragment_MembersInjector(
      Provider<PlaceDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
    this.addFavoriteChildCiceroneProvider = addFavoriteChildCiceroneProvider;
    this.choosePointChildCiceroneProvider = choosePointChildCiceroneProvider;
  }

  public static MembersInjector<PlaceDetailsFragment> create(
      Provider<PlaceDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    return new PlaceDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider, addFavoriteChildCiceroneProvider, choosePointChildCiceroneProvider);
  }

  @Override
  public void injectMembers(PlaceDetailsFragment instance) {
    // Fields are set in a fixed order. If a provider throws partway through, the fields already
    // set keep their new values and the later ones keep their previous values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectAddFavoriteChildCicerone(instance, addFavoriteChildCiceroneProvider.get());
    injectChoosePointChildCicerone(instance, choosePointChildCiceroneProvider.get());
  }

  /**
   * The setter is static and needs no injector instance, so a single field can be set on its own
   * with a value the caller already holds.
   */
  public static void injectComponentBuilder(PlaceDetailsFragment instance,
      PlaceDetailsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(PlaceDetailsFragment instance,
      Cicerone<AppRouter> childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectAddFavoriteChildCicerone(PlaceDetailsFragment instance,
      AddFavoriteChildCicerone addFavoriteChildCicerone) {
    instance.addFavoriteChildCicerone = addFavoriteChildCicerone;
  }

  public static void injectChoosePointChildCicerone(PlaceDetailsFragment instance,
      ChoosePointOnMapChildCicerone choosePointChildCicerone) {
    instance.choosePointChildCicerone = choosePointChildCicerone;
  }
}
