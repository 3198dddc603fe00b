/*
 * Dagger members injector that fills the componentBuilder field of a QrCodeTicketHistoryFragment
 * from a provider.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeTicketHistoryFragment_MembersInjector implements MembersInjector<QrCodeTicketHistoryFragment> {
  private final Provider<QrCodeTicketHistoryComponentBuilder> componentBuilderProvider;

  public QrCodeTicketHistoryFragment_MembersInjector(
      Provider<QrCodeTicketHistoryComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<QrCodeTicketHistoryFragment> create(
      Provider<QrCodeTicketHistoryComponentBuilder> componentBuilderProvider) {
    return new QrCodeTicketHistoryFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(QrCodeTicketHistoryFragment instance) {
    // Each injectMembers call asks the provider again, so injecting the same fragment twice can
    // replace the builder, depending on how the provider is scoped.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(QrCodeTicketHistoryFragment instance,
      QrCodeTicketHistoryComponentBuilder componentBuilder) {
    // Assigns the field directly, so componentBuilder must stay non-private and reachable from
    // this package.
    instance.componentBuilder = componentBuilder;
  }
}
