/*
 * Dagger factory that produces a SearchStore on each get(). It takes a SearchStoreFactory from its
 * provider and passes it to SearchDIModule's provides method.
 */
package ru.renremex.gorodpay.features.map.domain.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDIModule_ProvideSearchStore$map_googleServicesReleaseFactory implements Factory<SearchStore> {
  private final Provider<SearchStoreFactory> factoryProvider;

  public SearchDIModule_ProvideSearchStore$map_googleServicesReleaseFactory(
      Provider<SearchStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SearchStore get() {
    // A SearchStoreFactory is requested from the provider on every call. Nothing is cached in this
    // class.
    return provideSearchStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static SearchDIModule_ProvideSearchStore$map_googleServicesReleaseFactory create(
      Provider<SearchStoreFactory> factoryProvider) {
    return new SearchDIModule_ProvideSearchStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static SearchStore provideSearchStore$map_googleServicesRelease(
      SearchStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so this method never
    // hands out a null store.
    return Preconditions.checkNotNullFromProvides(SearchDIModule.INSTANCE.provideSearchStore$map_googleServicesRelease(factory));
  }
}
