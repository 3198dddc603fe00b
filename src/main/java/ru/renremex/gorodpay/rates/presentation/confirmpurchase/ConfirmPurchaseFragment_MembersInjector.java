/*
 * Fills the componentBuilder and messageProvider fields of a ConfirmPurchaseFragment.
 * injectMembers resolves each provider and writes the values through the static setters, which a
 * caller can also use one at a time.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider;

public final class ConfirmPurchaseFragment_MembersInjector implements MembersInjector<ConfirmPurchaseFragment> {
  private final Provider<ConfirmPurchaseComponentBuilder> componentBuilderProvider;

  private final Provider<FragmentMessageProvider> messageProvider;

  public ConfirmPurchaseFragment_MembersInjector(
      Provider<ConfirmPurchaseComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.messageProvider = messageProvider;
  }

  public static MembersInjector<ConfirmPurchaseFragment> create(
      Provider<ConfirmPurchaseComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    return new ConfirmPurchaseFragment_MembersInjector(componentBuilderProvider, messageProvider);
  }

  @Override
  public void injectMembers(ConfirmPurchaseFragment instance) {
    // The builder is set before the message provider. Both providers are resolved again on every
    // call, so a repeated injection can replace the fields with new instances.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectMessageProvider(instance, messageProvider.get());
  }

  public static void injectComponentBuilder(ConfirmPurchaseFragment instance,
      ConfirmPurchaseComponentBuilder componentBuilder) {
    // Writes the field directly, so the field must not be private in the fragment, and each
    // injection overwrites it.
    instance.componentBuilder = componentBuilder;
  }

  public static void injectMessageProvider(ConfirmPurchaseFragment instance,
      FragmentMessageProvider messageProvider) {
    instance.messageProvider = messageProvider;
  }
}
