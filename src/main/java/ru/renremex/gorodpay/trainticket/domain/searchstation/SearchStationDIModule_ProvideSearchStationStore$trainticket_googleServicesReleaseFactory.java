/*
 * Supplies a SearchStationStore to Dagger. get() takes a SearchStationStoreFactory from the
 * injected provider and passes it to the provide method on SearchStationDIModule.INSTANCE, so the
 * store is always built by that module method.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchStationDIModule_ProvideSearchStationStore$trainticket_googleServicesReleaseFactory implements Factory<SearchStationStore> {
  private final Provider<SearchStationStoreFactory> factoryProvider;

  public SearchStationDIModule_ProvideSearchStationStore$trainticket_googleServicesReleaseFactory(
      Provider<SearchStationStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SearchStationStore get() {
    // The factory provider is resolved again on every call and nothing is cached in this class, so
    // any reuse of the store depends on how the binding is scoped.
    return provideSearchStationStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static SearchStationDIModule_ProvideSearchStationStore$trainticket_googleServicesReleaseFactory create(
      Provider<SearchStationStoreFactory> factoryProvider) {
    return new SearchStationDIModule_ProvideSearchStationStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static SearchStationStore provideSearchStationStore$trainticket_googleServicesRelease(
      SearchStationStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store fails
    // here at injection time instead of later, when it is first used.
    return Preconditions.checkNotNullFromProvides(SearchStationDIModule.INSTANCE.provideSearchStationStore$trainticket_googleServicesRelease(factory));
  }
}
