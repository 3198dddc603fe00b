/*
 * Wraps the ViewModelFactory that SearchDIModule.INSTANCE provides. It passes along the
 * SearchBinder provider rather than a resolved binder.
 */
package ru.renremex.gorodpay.features.map.presentation.search;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<SearchBinder>> {
  private final Provider<SearchBinder> binderProvider;

  public SearchDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<SearchBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<SearchBinder> get() {
    // The module is consulted on every get() call; this class caches nothing.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static SearchDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<SearchBinder> binderProvider) {
    return new SearchDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<SearchBinder> provideVMFactory$map_googleServicesRelease(
      Provider<SearchBinder> binderProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(SearchDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
