/*
 * Dagger factory that supplies a PaymentMethodsService built from the Retrofit instance its
 * provider returns. get resolves Retrofit on each call and passes it to
 * PaymentMethodsModule.INSTANCE, so every call requests a new service object unless the owning
 * component scopes this binding.
 */
package ru.renremex.gorodpay.paymentcards.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentMethodsModule_ProvidePaymentMethodsApiService$paymentcards_googleServicesReleaseFactory implements Factory<PaymentMethodsService> {
  private final Provider<Retrofit> retrofitProvider;

  public PaymentMethodsModule_ProvidePaymentMethodsApiService$paymentcards_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentMethodsService get() {
    // Retrofit is resolved here, at call time, not when the factory is created.
    return providePaymentMethodsApiService$paymentcards_googleServicesRelease(retrofitProvider.get());
  }

  public static PaymentMethodsModule_ProvidePaymentMethodsApiService$paymentcards_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PaymentMethodsModule_ProvidePaymentMethodsApiService$paymentcards_googleServicesReleaseFactory(retrofitProvider);
  }

  public static PaymentMethodsService providePaymentMethodsApiService$paymentcards_googleServicesRelease(
      Retrofit retrofit) {
    // A null from the module method becomes an exception in checkNotNullFromProvides instead of
    // being returned to the graph.
    return Preconditions.checkNotNullFromProvides(PaymentMethodsModule.INSTANCE.providePaymentMethodsApiService$paymentcards_googleServicesRelease(retrofit));
  }
}
