/*
 * Supplies a CardsActionsScreenStore to Dagger by taking a CardsActionsScreenStoreFactory from its
 * provider and passing it to the provide method on the CardsActionsScreenDIModule singleton. The
 * factory provider is stored once at construction and resolved again on every get() call. The
 * store factory it receives comes from CardsActionsScreenStoreFactory_Factory, which is the last
 * step before a store reaches its injection sites.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsActionsScreenDIModule_ProvideCardsActionsScreenStore$cards_googleServicesReleaseFactory implements Factory<CardsActionsScreenStore> {
  private final Provider<CardsActionsScreenStoreFactory> factoryProvider;

  public CardsActionsScreenDIModule_ProvideCardsActionsScreenStore$cards_googleServicesReleaseFactory(
      Provider<CardsActionsScreenStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CardsActionsScreenStore get() {
    return provideCardsActionsScreenStore$cards_googleServicesRelease(factoryProvider.get());
  }

  public static CardsActionsScreenDIModule_ProvideCardsActionsScreenStore$cards_googleServicesReleaseFactory create(
      Provider<CardsActionsScreenStoreFactory> factoryProvider) {
    return new CardsActionsScreenDIModule_ProvideCardsActionsScreenStore$cards_googleServicesReleaseFactory(factoryProvider);
  }

  public static CardsActionsScreenStore provideCardsActionsScreenStore$cards_googleServicesRelease(
      CardsActionsScreenStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store never
    // reaches the code that asks for one.
    return Preconditions.checkNotNullFromProvides(CardsActionsScreenDIModule.INSTANCE.provideCardsActionsScreenStore$cards_googleServicesRelease(factory));
  }
}
