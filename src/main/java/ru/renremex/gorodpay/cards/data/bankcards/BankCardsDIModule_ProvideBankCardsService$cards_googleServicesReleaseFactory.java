/*
 * Provides BankCardsService by passing the Retrofit instance from its provider to the
 * BankCardsDIModule singleton and returning what the module builds.
 */
package ru.renremex.gorodpay.cards.data.bankcards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BankCardsDIModule_ProvideBankCardsService$cards_googleServicesReleaseFactory implements Factory<BankCardsService> {
  private final Provider<Retrofit> retrofitProvider;

  public BankCardsDIModule_ProvideBankCardsService$cards_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardsService get() {
    // Retrofit is resolved on every get call, and each call asks the module to build the service
    // again.
    return provideBankCardsService$cards_googleServicesRelease(retrofitProvider.get());
  }

  public static BankCardsDIModule_ProvideBankCardsService$cards_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BankCardsDIModule_ProvideBankCardsService$cards_googleServicesReleaseFactory(retrofitProvider);
  }

  public static BankCardsService provideBankCardsService$cards_googleServicesRelease(
      Retrofit retrofit) {
    // A null result from the module fails fast here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(BankCardsDIModule.INSTANCE.provideBankCardsService$cards_googleServicesRelease(retrofit));
  }
}
