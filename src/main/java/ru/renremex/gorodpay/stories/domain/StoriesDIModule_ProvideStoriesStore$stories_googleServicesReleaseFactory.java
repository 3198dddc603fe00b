/*
 * Supplies a StoriesStore to Dagger by taking a StoriesStoreFactory from its provider and passing
 * it to the provide method on the StoriesDIModule singleton. Each get call asks the provider again
 * and delegates without keeping the result.
 */
package ru.renremex.gorodpay.stories.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoriesDIModule_ProvideStoriesStore$stories_googleServicesReleaseFactory implements Factory<StoriesStore> {
  private final Provider<StoriesStoreFactory> factoryProvider;

  public StoriesDIModule_ProvideStoriesStore$stories_googleServicesReleaseFactory(
      Provider<StoriesStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public StoriesStore get() {
    return provideStoriesStore$stories_googleServicesRelease(factoryProvider.get());
  }

  public static StoriesDIModule_ProvideStoriesStore$stories_googleServicesReleaseFactory create(
      Provider<StoriesStoreFactory> factoryProvider) {
    return new StoriesDIModule_ProvideStoriesStore$stories_googleServicesReleaseFactory(factoryProvider);
  }

  public static StoriesStore provideStoriesStore$stories_googleServicesRelease(
      StoriesStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(StoriesDIModule.INSTANCE.provideStoriesStore$stories_googleServicesRelease(factory));
  }
}
