/*
 * Fills the componentBuilder field of a QrCodeTicketHistoryNspkFragment from a held provider.
 * injectMembers resolves the provider once per call and delegates to the static
 * injectComponentBuilder, which callers can also use on its own.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeTicketHistoryNspkFragment_MembersInjector implements MembersInjector<QrCodeTicketHistoryNspkFragment> {
  private final Provider<QrCodeTicketHistoryNspkComponentBuilder> componentBuilderProvider;

  public QrCodeTicketHistoryNspkFragment_MembersInjector(
      Provider<QrCodeTicketHistoryNspkComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<QrCodeTicketHistoryNspkFragment> create(
      Provider<QrCodeTicketHistoryNspkComponentBuilder> componentBuilderProvider) {
    return new QrCodeTicketHistoryNspkFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(QrCodeTicketHistoryNspkFragment instance) {
    // get runs again on each injection, so every fragment instance receives whatever the provider
    // returns at that moment.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(QrCodeTicketHistoryNspkFragment instance,
      QrCodeTicketHistoryNspkComponentBuilder componentBuilder) {
    // This is a direct field write, so the field must be non-private and non-final. Injecting the
    // same fragment twice overwrites the earlier builder.
    instance.componentBuilder = componentBuilder;
  }
}
