/*
 * Fills the componentBuilder and messageService fields of a ReceiptFragment from two providers.
 * injectMembers resolves each provider once per call and writes the fields directly. For that
 * reason the fields must be accessible from this package. The static inject methods let a caller
 * set one field on its own.
 */
package ru.renremex.gorodpay.receipt.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<ReceiptComponentBuilder> componentBuilderProvider;

  private final Provider<MessageService> messageServiceProvider;

  public ReceiptFragment_MembersInjector(
      Provider<ReceiptComponentBuilder> componentBuilderProvider,
      Provider<MessageService> messageServiceProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<ReceiptComponentBuilder> componentBuilderProvider,
      Provider<MessageService> messageServiceProvider) {
    return new ReceiptFragment_MembersInjector(componentBuilderProvider, messageServiceProvider);
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    // The component builder is set before the message service. Each call resolves fresh values and
    // overwrites any earlier ones.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
  }

  public static void injectComponentBuilder(ReceiptFragment instance,
      ReceiptComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectMessageService(ReceiptFragment instance,
      MessageService messageService) {
    instance.messageService = messageService;
  }
}
