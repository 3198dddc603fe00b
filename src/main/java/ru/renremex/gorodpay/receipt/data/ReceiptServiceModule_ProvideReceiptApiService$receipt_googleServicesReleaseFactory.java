/*
 * Supplies a ReceiptService for Dagger by taking a Retrofit instance from its provider and passing
 * it to the module's INSTANCE method. The get method fetches Retrofit first, then calls the static
 * provide method. That method calls the module and rejects a null result, so a missing service
 * fails here and not at its first use.
 */
package ru.renremex.gorodpay.receipt.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiptServiceModule_ProvideReceiptApiService$receipt_googleServicesReleaseFactory implements Factory<ReceiptService> {
  private final Provider<Retrofit> retrofitProvider;

  public ReceiptServiceModule_ProvideReceiptApiService$receipt_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReceiptService get() {
    return provideReceiptApiService$receipt_googleServicesRelease(retrofitProvider.get());
  }

  public static ReceiptServiceModule_ProvideReceiptApiService$receipt_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ReceiptServiceModule_ProvideReceiptApiService$receipt_googleServicesReleaseFactory(retrofitProvider);
  }

  public static ReceiptService provideReceiptApiService$receipt_googleServicesRelease(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, because this binding is treated
    // as non-null.
    return Preconditions.checkNotNullFromProvides(ReceiptServiceModule.INSTANCE.provideReceiptApiService$receipt_googleServicesRelease(retrofit));
  }
}
