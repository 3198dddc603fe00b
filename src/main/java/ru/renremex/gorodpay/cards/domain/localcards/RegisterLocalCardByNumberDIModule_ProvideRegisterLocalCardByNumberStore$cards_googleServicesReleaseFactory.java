/*
 * Supplies a RegisterLocalCardByNumberStore to Dagger. It resolves a
 * RegisterLocalCardByNumberStoreFactory from the stored provider and hands it to the provide
 * method on the RegisterLocalCardByNumberDIModule singleton. The store factory comes from
 * RegisterLocalCardByNumberStoreFactory_Factory, and that factory in turn takes its executor from
 * RegisterLocalCardByNumberExecutor_Factory, so this class is the last link of that chain.
 */
package ru.renremex.gorodpay.cards.domain.localcards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterLocalCardByNumberDIModule_ProvideRegisterLocalCardByNumberStore$cards_googleServicesReleaseFactory implements Factory<RegisterLocalCardByNumberStore> {
  private final Provider<RegisterLocalCardByNumberStoreFactory> factoryProvider;

  public RegisterLocalCardByNumberDIModule_ProvideRegisterLocalCardByNumberStore$cards_googleServicesReleaseFactory(
      Provider<RegisterLocalCardByNumberStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RegisterLocalCardByNumberStore get() {
    return provideRegisterLocalCardByNumberStore$cards_googleServicesRelease(factoryProvider.get());
  }

  public static RegisterLocalCardByNumberDIModule_ProvideRegisterLocalCardByNumberStore$cards_googleServicesReleaseFactory create(
      Provider<RegisterLocalCardByNumberStoreFactory> factoryProvider) {
    return new RegisterLocalCardByNumberDIModule_ProvideRegisterLocalCardByNumberStore$cards_googleServicesReleaseFactory(factoryProvider);
  }

  public static RegisterLocalCardByNumberStore provideRegisterLocalCardByNumberStore$cards_googleServicesRelease(
      RegisterLocalCardByNumberStoreFactory factory) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting a null
    // store reach an injection site.
    return Preconditions.checkNotNullFromProvides(RegisterLocalCardByNumberDIModule.INSTANCE.provideRegisterLocalCardByNumberStore$cards_googleServicesRelease(factory));
  }
}
