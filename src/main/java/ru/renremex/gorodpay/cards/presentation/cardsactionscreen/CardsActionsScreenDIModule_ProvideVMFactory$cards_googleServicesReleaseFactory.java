/*
 * Exposes CardsActionsScreenDIModule's provideVMFactory method as a Dagger Factory, turning a
 * Provider of CardsActionsScreenBinder into a ViewModelFactory for that binder. get() hands over
 * the Provider itself rather than a resolved binder, so building the binder is left to the
 * ViewModelFactory.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsActionsScreenDIModule_ProvideVMFactory$cards_googleServicesReleaseFactory implements Factory<ViewModelFactory<CardsActionsScreenBinder>> {
  private final Provider<CardsActionsScreenBinder> binderProvider;

  public CardsActionsScreenDIModule_ProvideVMFactory$cards_googleServicesReleaseFactory(
      Provider<CardsActionsScreenBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<CardsActionsScreenBinder> get() {
    return provideVMFactory$cards_googleServicesRelease(binderProvider);
  }

  public static CardsActionsScreenDIModule_ProvideVMFactory$cards_googleServicesReleaseFactory create(
      Provider<CardsActionsScreenBinder> binderProvider) {
    return new CardsActionsScreenDIModule_ProvideVMFactory$cards_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<CardsActionsScreenBinder> provideVMFactory$cards_googleServicesRelease(
      Provider<CardsActionsScreenBinder> binder) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(CardsActionsScreenDIModule.INSTANCE.provideVMFactory$cards_googleServicesRelease(binder));
  }
}
