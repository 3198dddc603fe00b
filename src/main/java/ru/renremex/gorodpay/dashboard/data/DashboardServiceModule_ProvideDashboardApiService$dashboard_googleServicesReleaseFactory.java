package ru.renremex.gorodpay.dashboard.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import retrofit2.Retrofit;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardServiceModule_ProvideDashboardApiService$dashboard_googleServicesReleaseFactory implements Factory<DashboardService> {
  private final Provider<Retrofit> retrofitProvider;

  public DashboardServiceModule_ProvideDashboardApiService$dashboard_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardService get() {
    return provideDashboardApiService$dashboard_googleServicesRelease(retrofitProvider.get());
  }

  public static DashboardServiceModule_ProvideDashboardApiService$dashboard_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DashboardServiceModule_ProvideDashboardApiService$dashboard_googleServicesReleaseFactory(retrofitProvider);
  }

  public static DashboardService provideDashboardApiService$dashboard_googleServicesRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DashboardServiceModule.INSTANCE.provideDashboardApiService$dashboard_googleServicesRelease(retrofit));
  }
}
