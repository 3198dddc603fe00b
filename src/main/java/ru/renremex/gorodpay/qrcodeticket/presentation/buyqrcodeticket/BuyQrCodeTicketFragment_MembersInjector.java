/*
 * Dagger members injector that fills three fields of a BuyQrCodeTicketFragment: its component
 * builder, its message provider and its analytics manager. injectMembers resolves each provider
 * and writes the value through a static setter. Those setters can also be called one at a time.
 * Because the fields are assigned directly, they must be visible from this package.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider;

public final class BuyQrCodeTicketFragment_MembersInjector implements MembersInjector<BuyQrCodeTicketFragment> {
  private final Provider<BuyQrCodeTicketComponentBuilder> componentBuilderProvider;

  private final Provider<FragmentMessageProvider> messageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BuyQrCodeTicketFragment_MembersInjector(
      Provider<BuyQrCodeTicketComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.messageProvider = messageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BuyQrCodeTicketFragment> create(
      Provider<BuyQrCodeTicketComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BuyQrCodeTicketFragment_MembersInjector(componentBuilderProvider, messageProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BuyQrCodeTicketFragment instance) {
    // Fields are written in a fixed order, starting with the component builder. Each provider is
    // queried at injection time, so injecting the same fragment again fetches fresh values and
    // overwrites the earlier ones.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectMessageProvider(instance, messageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectComponentBuilder(BuyQrCodeTicketFragment instance,
      BuyQrCodeTicketComponentBuilder componentBuilder) {
    // No null check is made here; whatever the caller passes, including null, replaces the current
    // field value.
    instance.componentBuilder = componentBuilder;
  }

  public static void injectMessageProvider(BuyQrCodeTicketFragment instance,
      FragmentMessageProvider messageProvider) {
    instance.messageProvider = messageProvider;
  }

  public static void injectAnalyticsManager(BuyQrCodeTicketFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
