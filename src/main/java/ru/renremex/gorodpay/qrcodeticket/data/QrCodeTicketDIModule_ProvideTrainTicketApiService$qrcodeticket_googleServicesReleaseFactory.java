/*
 * Supplies a QrCodeTicketService for Dagger by handing a resolved Retrofit instance to the
 * provideTrainTicketApiService method of the QrCodeTicketDIModule singleton. get resolves Retrofit
 * on every call, and nothing is cached here.
 */
package ru.renremex.gorodpay.qrcodeticket.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QrCodeTicketDIModule_ProvideTrainTicketApiService$qrcodeticket_googleServicesReleaseFactory implements Factory<QrCodeTicketService> {
  private final Provider<Retrofit> retrofitProvider;

  public QrCodeTicketDIModule_ProvideTrainTicketApiService$qrcodeticket_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QrCodeTicketService get() {
    return provideTrainTicketApiService$qrcodeticket_googleServicesRelease(retrofitProvider.get());
  }

  public static QrCodeTicketDIModule_ProvideTrainTicketApiService$qrcodeticket_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new QrCodeTicketDIModule_ProvideTrainTicketApiService$qrcodeticket_googleServicesReleaseFactory(retrofitProvider);
  }

  public static QrCodeTicketService provideTrainTicketApiService$qrcodeticket_googleServicesRelease(
      Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null
    // service never reaches the code that depends on it.
    return Preconditions.checkNotNullFromProvides(QrCodeTicketDIModule.INSTANCE.provideTrainTicketApiService$qrcodeticket_googleServicesRelease(retrofit));
  }
}
