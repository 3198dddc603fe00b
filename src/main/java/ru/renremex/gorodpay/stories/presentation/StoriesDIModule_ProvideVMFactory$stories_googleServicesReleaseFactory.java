/*
 * Supplies a ViewModelFactory for StoriesBinder by delegating to the provideVMFactory method on
 * the StoriesDIModule singleton. Unlike the other factories, get() passes the StoriesBinder
 * provider itself rather than a resolved binder. That leaves the module in control of when, and
 * how often, binders are created.
 */
package ru.renremex.gorodpay.stories.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoriesDIModule_ProvideVMFactory$stories_googleServicesReleaseFactory implements Factory<ViewModelFactory<StoriesBinder>> {
  private final Provider<StoriesBinder> storiesBinderProvider;

  public StoriesDIModule_ProvideVMFactory$stories_googleServicesReleaseFactory(
      Provider<StoriesBinder> storiesBinderProvider) {
    this.storiesBinderProvider = storiesBinderProvider;
  }

  @Override
  public ViewModelFactory<StoriesBinder> get() {
    return provideVMFactory$stories_googleServicesRelease(storiesBinderProvider);
  }

  public static StoriesDIModule_ProvideVMFactory$stories_googleServicesReleaseFactory create(
      Provider<StoriesBinder> storiesBinderProvider) {
    return new StoriesDIModule_ProvideVMFactory$stories_googleServicesReleaseFactory(storiesBinderProvider);
  }

  public static ViewModelFactory<StoriesBinder> provideVMFactory$stories_googleServicesRelease(
      Provider<StoriesBinder> storiesBinderProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // at once instead of reaching a dependent.
    return Preconditions.checkNotNullFromProvides(StoriesDIModule.INSTANCE.provideVMFactory$stories_googleServicesRelease(storiesBinderProvider));
  }
}
