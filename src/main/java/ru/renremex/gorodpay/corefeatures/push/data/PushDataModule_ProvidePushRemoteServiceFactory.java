/*
 * Dagger factory that supplies PushRemoteService by taking a Retrofit from its provider on each
 * get() and passing it to PushDataModule's shared INSTANCE. The static providePushRemoteService
 * serves callers that already hold a Retrofit.
 */
package ru.renremex.gorodpay.corefeatures.push.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.corefeatures.push.data.remote.PushRemoteService;

public final class PushDataModule_ProvidePushRemoteServiceFactory implements Factory<PushRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public PushDataModule_ProvidePushRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRemoteService get() {
    return providePushRemoteService(retrofitProvider.get());
  }

  public static PushDataModule_ProvidePushRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushDataModule_ProvidePushRemoteServiceFactory(retrofitProvider);
  }

  public static PushRemoteService providePushRemoteService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(PushDataModule.INSTANCE.providePushRemoteService(retrofit));
  }
}
