/*
 * Fills the four injectable fields of a StationDetailsFragment from held Providers. injectMembers
 * resolves each provider once per call, in a fixed order, and hands the value to a static setter
 * that writes the field directly. The setters are public and static, so a single field can be
 * injected without building this object. Because the fields are written from another class, the
 * fragment must declare them at least package-private in this package.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails;

import com.github.terrakok.cicerone.Cicerone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteChildCicerone;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapChildCicerone;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class StationDetailsFragment_MembersInjector implements MembersInjector<StationDetailsFragment> {
  private final Provider<StationDetailsComponentBuilder> componentBuilderProvider;

  /**
   * The fragment's own child Cicerone, kept separate from the add-favorite and choose-point child
   * Cicerones injected alongside it.
   */
  private final Provider<Cicerone<AppRouter>> childCiceroneProvider;

  private final Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider;

  private final Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider;

  public StationDetailsFragment_MembersInjector(
      Provider<StationDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
    this.addFavoriteChildCiceroneProvider = addFavoriteChildCiceroneProvider;
    this.choosePointChildCiceroneProvider = choosePointChildCiceroneProvider;
  }

  public static MembersInjector<StationDetailsFragment> create(
      Provider<StationDetailsComponentBuilder> componentBuilderProvider,
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<AddFavoriteChildCicerone> addFavoriteChildCiceroneProvider,
      Provider<ChoosePointOnMapChildCicerone> choosePointChildCiceroneProvider) {
    return new StationDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider, addFavoriteChildCiceroneProvider, choosePointChildCiceroneProvider);
  }

  /**
   * Each setter overwrites whatever the field already held, so running injection again replaces
   * all four references.
   */
  @Override
  public void injectMembers(StationDetailsFragment instance) {
    // Order is componentBuilder, childCicerone, addFavoriteChildCicerone,
    // choosePointChildCicerone. If a provider throws, fields assigned earlier stay set and later
    // ones keep their previous values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectAddFavoriteChildCicerone(instance, addFavoriteChildCiceroneProvider.get());
    injectChoosePointChildCicerone(instance, choosePointChildCiceroneProvider.get());
  }

  /**
   * Assigns without any null check, so a null supplied here leaves the field null.
   */
  public static void injectComponentBuilder(StationDetailsFragment instance,
      StationDetailsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(StationDetailsFragment instance,
      Cicerone<AppRouter> childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectAddFavoriteChildCicerone(StationDetailsFragment instance,
      AddFavoriteChildCicerone addFavoriteChildCicerone) {
    instance.addFavoriteChildCicerone = addFavoriteChildCicerone;
  }

  public static void injectChoosePointChildCicerone(StationDetailsFragment instance,
      ChoosePointOnMapChildCicerone choosePointChildCicerone) {
    instance.choosePointChildCicerone = choosePointChildCicerone;
  }
}
