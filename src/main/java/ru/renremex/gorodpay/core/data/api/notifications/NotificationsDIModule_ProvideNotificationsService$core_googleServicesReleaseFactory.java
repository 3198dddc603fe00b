/*
 * Builds a NotificationsService from a Retrofit instance by passing it to
 * NotificationsDIModule.INSTANCE. get() pulls Retrofit from the stored provider on each call and
 * then uses the static method. Callers that already hold a Retrofit can call the static method
 * directly and skip the provider.
 */
package ru.renremex.gorodpay.core.data.api.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotificationsDIModule_ProvideNotificationsService$core_googleServicesReleaseFactory implements Factory<NotificationsService> {
  private final Provider<Retrofit> retrofitProvider;

  public NotificationsDIModule_ProvideNotificationsService$core_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    // Retrofit is resolved only here, at request time, so creating the factory does not build
    // Retrofit.
    return provideNotificationsService$core_googleServicesRelease(retrofitProvider.get());
  }

  public static NotificationsDIModule_ProvideNotificationsService$core_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NotificationsDIModule_ProvideNotificationsService$core_googleServicesReleaseFactory(retrofitProvider);
  }

  public static NotificationsService provideNotificationsService$core_googleServicesRelease(Retrofit retrofit) {
    // Throws instead of passing on a null service if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationsDIModule.INSTANCE.provideNotificationsService$core_googleServicesRelease(retrofit));
  }
}
