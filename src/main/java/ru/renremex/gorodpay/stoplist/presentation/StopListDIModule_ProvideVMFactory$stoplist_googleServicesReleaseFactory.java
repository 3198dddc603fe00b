/*
 * Supplies a ViewModelFactory for StopListBinder. It hands the binder Provider itself, not a
 * resolved binder, to the module method on StopListDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.stoplist.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopListDIModule_ProvideVMFactory$stoplist_googleServicesReleaseFactory implements Factory<ViewModelFactory<StopListBinder>> {
  private final Provider<StopListBinder> binderProvider;

  public StopListDIModule_ProvideVMFactory$stoplist_googleServicesReleaseFactory(Provider<StopListBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<StopListBinder> get() {
    // No binder is built here. binderProvider goes over unresolved, so building a StopListBinder
    // is left to whoever later calls get() on it.
    return provideVMFactory$stoplist_googleServicesRelease(binderProvider);
  }

  public static StopListDIModule_ProvideVMFactory$stoplist_googleServicesReleaseFactory create(
      Provider<StopListBinder> binderProvider) {
    return new StopListDIModule_ProvideVMFactory$stoplist_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<StopListBinder> provideVMFactory$stoplist_googleServicesRelease(
      Provider<StopListBinder> binderProvider) {
    // If the module method returns null, checkNotNullFromProvides throws. The failure therefore
    // surfaces when the binding is requested.
    return Preconditions.checkNotNullFromProvides(StopListDIModule.INSTANCE.provideVMFactory$stoplist_googleServicesRelease(binderProvider));
  }
}
