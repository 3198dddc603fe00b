/*
 * Turns a Retrofit instance into a StoriesService through StoriesDIModule.INSTANCE. get() resolves
 * the stored Retrofit provider on each call and delegates to the static method, which callers with
 * Retrofit in hand can also use directly.
 */
package ru.renremex.gorodpay.core.data.api.stories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoriesDIModule_ProvideStoriesService$core_googleServicesReleaseFactory implements Factory<StoriesService> {
  private final Provider<Retrofit> retrofitProvider;

  public StoriesDIModule_ProvideStoriesService$core_googleServicesReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoriesService get() {
    // Retrofit is fetched from its provider only when a service is requested.
    return provideStoriesService$core_googleServicesRelease(retrofitProvider.get());
  }

  public static StoriesDIModule_ProvideStoriesService$core_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StoriesDIModule_ProvideStoriesService$core_googleServicesReleaseFactory(retrofitProvider);
  }

  public static StoriesService provideStoriesService$core_googleServicesRelease(Retrofit retrofit) {
    // Throws if the module method returns null, so dependents never receive a null StoriesService.
    return Preconditions.checkNotNullFromProvides(StoriesDIModule.INSTANCE.provideStoriesService$core_googleServicesRelease(retrofit));
  }
}
