/*
 * Dagger members injector that fills the componentBuilder field of a QrCodeTicketDetailsFragment
 * from a provider.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeTicketDetailsFragment_MembersInjector implements MembersInjector<QrCodeTicketDetailsFragment> {
  private final Provider<QrCodeTicketDetailsComponentBuilder> componentBuilderProvider;

  public QrCodeTicketDetailsFragment_MembersInjector(
      Provider<QrCodeTicketDetailsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<QrCodeTicketDetailsFragment> create(
      Provider<QrCodeTicketDetailsComponentBuilder> componentBuilderProvider) {
    return new QrCodeTicketDetailsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(QrCodeTicketDetailsFragment instance) {
    // Each injectMembers call asks the provider again, so injecting the same fragment twice can
    // replace the builder, depending on how the provider is scoped.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(QrCodeTicketDetailsFragment instance,
      QrCodeTicketDetailsComponentBuilder componentBuilder) {
    // Assigns the field directly, so componentBuilder must stay non-private and reachable from
    // this package.
    instance.componentBuilder = componentBuilder;
  }
}
