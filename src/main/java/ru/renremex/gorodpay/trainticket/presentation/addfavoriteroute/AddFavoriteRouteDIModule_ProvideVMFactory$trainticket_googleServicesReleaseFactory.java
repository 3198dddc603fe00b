/*
 * Supplies a ViewModelFactory for AddFavoriteRouteBinder by delegating to
 * provideVMFactory$trainticket_googleServicesRelease on AddFavoriteRouteDIModule.INSTANCE. The
 * binder provider itself is handed over, not a resolved binder, so binders are created only when
 * the returned factory asks for one.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFavoriteRouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<AddFavoriteRouteBinder>> {
  private final Provider<AddFavoriteRouteBinder> providerProvider;

  public AddFavoriteRouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<AddFavoriteRouteBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<AddFavoriteRouteBinder> get() {
    return provideVMFactory$trainticket_googleServicesRelease(providerProvider);
  }

  public static AddFavoriteRouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<AddFavoriteRouteBinder> providerProvider) {
    return new AddFavoriteRouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<AddFavoriteRouteBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<AddFavoriteRouteBinder> provider) {
    // checkNotNullFromProvides makes a null return from the module method throw here instead of
    // passing null on to callers.
    return Preconditions.checkNotNullFromProvides(AddFavoriteRouteDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(provider));
  }
}
