/*
 * Supplies the AddFavoriteChildCicerone for the add-favorite screen. It takes the flow-level
 * FlowCicerone from its provider and hands it to the provideChildCicerone method of
 * AddFavoriteOnMapDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class AddFavoriteOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory implements Factory<AddFavoriteChildCicerone> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  public AddFavoriteOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public AddFavoriteChildCicerone get() {
    // Each get makes a new call into the module, because this factory keeps no instance of its
    // own.
    return provideChildCicerone$map_googleServicesRelease(flowCiceroneProvider.get());
  }

  public static AddFavoriteOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    return new AddFavoriteOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(flowCiceroneProvider);
  }

  public static AddFavoriteChildCicerone provideChildCicerone$map_googleServicesRelease(
      FlowCicerone<AppRouter> flowCicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // graph never receives a null child cicerone.
    return Preconditions.checkNotNullFromProvides(AddFavoriteOnMapDIModule.INSTANCE.provideChildCicerone$map_googleServicesRelease(flowCicerone));
  }
}
