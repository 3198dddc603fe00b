/*
 * Fills the two injectable fields of ConfirmReplenishFragment: its component builder and its
 * fragment message provider. injectMembers resolves each provider once per call. It then writes
 * the results straight into the fragment's non-private fields through the static inject methods.
 * Those methods can also be called on their own with ready values.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider;

public final class ConfirmReplenishFragment_MembersInjector implements MembersInjector<ConfirmReplenishFragment> {
  private final Provider<ConfirmReplenishComponentBuilder> componentBuilderProvider;

  private final Provider<FragmentMessageProvider> messageProvider;

  public ConfirmReplenishFragment_MembersInjector(
      Provider<ConfirmReplenishComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.messageProvider = messageProvider;
  }

  public static MembersInjector<ConfirmReplenishFragment> create(
      Provider<ConfirmReplenishComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    return new ConfirmReplenishFragment_MembersInjector(componentBuilderProvider, messageProvider);
  }

  /**
   * The component builder is set before the message provider. Each call resolves both providers
   * again and overwrites any values written earlier.
   */
  @Override
  public void injectMembers(ConfirmReplenishFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectMessageProvider(instance, messageProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment must keep componentBuilder, like messageProvider,
   * visible to this package.
   */
  public static void injectComponentBuilder(ConfirmReplenishFragment instance,
      ConfirmReplenishComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectMessageProvider(ConfirmReplenishFragment instance,
      FragmentMessageProvider messageProvider) {
    instance.messageProvider = messageProvider;
  }
}
