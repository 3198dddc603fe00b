/*
 * Supplies an AddFavoriteRouteStore to Dagger by taking an AddFavoriteRouteStoreFactory from its
 * provider and handing it to the module's provide method. get() asks the provider again on each
 * call, so whether stores are shared depends on how that provider is scoped.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddFavoriteRouteDIModule_ProvideAddFavoriteRouteStore$trainticket_googleServicesReleaseFactory implements Factory<AddFavoriteRouteStore> {
  private final Provider<AddFavoriteRouteStoreFactory> factoryProvider;

  public AddFavoriteRouteDIModule_ProvideAddFavoriteRouteStore$trainticket_googleServicesReleaseFactory(
      Provider<AddFavoriteRouteStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AddFavoriteRouteStore get() {
    return provideAddFavoriteRouteStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static AddFavoriteRouteDIModule_ProvideAddFavoriteRouteStore$trainticket_googleServicesReleaseFactory create(
      Provider<AddFavoriteRouteStoreFactory> factoryProvider) {
    return new AddFavoriteRouteDIModule_ProvideAddFavoriteRouteStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static AddFavoriteRouteStore provideAddFavoriteRouteStore$trainticket_googleServicesRelease(
      AddFavoriteRouteStoreFactory factory) {
    // Throws NullPointerException if the module's method returns null, so a null store is never
    // handed on.
    return Preconditions.checkNotNullFromProvides(AddFavoriteRouteDIModule.INSTANCE.provideAddFavoriteRouteStore$trainticket_googleServicesRelease(factory));
  }
}
