/*
 * Dagger factory that supplies HelpService by passing a Retrofit instance to HelpServiceModule's
 * provides method. get() resolves Retrofit at call time. The static method runs the same path for
 * callers that already hold a Retrofit.
 */
package ru.renremex.gorodpay.features.help.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HelpServiceModule_ProvideHelpApiService$help_googleServicesReleaseFactory implements Factory<HelpService> {
  private final Provider<Retrofit> retrofitProvider;

  public HelpServiceModule_ProvideHelpApiService$help_googleServicesReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HelpService get() {
    return provideHelpApiService$help_googleServicesRelease(retrofitProvider.get());
  }

  public static HelpServiceModule_ProvideHelpApiService$help_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HelpServiceModule_ProvideHelpApiService$help_googleServicesReleaseFactory(retrofitProvider);
  }

  public static HelpService provideHelpApiService$help_googleServicesRelease(Retrofit retrofit) {
    // Calls the module through its INSTANCE singleton and throws if the provides method returns
    // null.
    return Preconditions.checkNotNullFromProvides(HelpServiceModule.INSTANCE.provideHelpApiService$help_googleServicesRelease(retrofit));
  }
}
