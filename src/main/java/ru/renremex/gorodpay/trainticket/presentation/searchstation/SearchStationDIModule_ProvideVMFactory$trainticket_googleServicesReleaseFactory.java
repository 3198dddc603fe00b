/*
 * Supplies a ViewModelFactory for SearchStationBinder by giving the SearchStationBinder Provider
 * to SearchStationDIModule.INSTANCE. Since the provider itself is passed on, a binder only comes
 * into existence when the returned factory requests one.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchStationDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<SearchStationBinder>> {
  private final Provider<SearchStationBinder> providerProvider;

  public SearchStationDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<SearchStationBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<SearchStationBinder> get() {
    return provideVMFactory$trainticket_googleServicesRelease(providerProvider);
  }

  public static SearchStationDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<SearchStationBinder> providerProvider) {
    return new SearchStationDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<SearchStationBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<SearchStationBinder> provider) {
    // checkNotNullFromProvides rejects a null return from the module method with an exception, so
    // the failure shows up at injection time.
    return Preconditions.checkNotNullFromProvides(SearchStationDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(provider));
  }
}
