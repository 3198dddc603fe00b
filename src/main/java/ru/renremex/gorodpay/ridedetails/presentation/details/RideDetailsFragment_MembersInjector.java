/*
 * Fills the componentBuilder and messageService fields of a RideDetailsFragment, taking one value
 * from each of two providers and writing it straight into the field. The static inject methods let
 * either field be set on its own with a ready value.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;

public final class RideDetailsFragment_MembersInjector implements MembersInjector<RideDetailsFragment> {
  private final Provider<RideDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<MessageService> messageServiceProvider;

  public RideDetailsFragment_MembersInjector(
      Provider<RideDetailsComponentBuilder> componentBuilderProvider,
      Provider<MessageService> messageServiceProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  public static MembersInjector<RideDetailsFragment> create(
      Provider<RideDetailsComponentBuilder> componentBuilderProvider,
      Provider<MessageService> messageServiceProvider) {
    return new RideDetailsFragment_MembersInjector(componentBuilderProvider, messageServiceProvider);
  }

  @Override
  public void injectMembers(RideDetailsFragment instance) {
    // The component builder is set before the message service. Each provider is read once per
    // injectMembers call, so injecting the same fragment twice replaces both fields with newly
    // provided values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
  }

  public static void injectComponentBuilder(RideDetailsFragment instance,
      RideDetailsComponentBuilder componentBuilder) {
    // Direct assignment needs the field to be visible from this package, so making it private
    // would break this line.
    instance.componentBuilder = componentBuilder;
  }

  public static void injectMessageService(RideDetailsFragment instance,
      MessageService messageService) {
    instance.messageService = messageService;
  }
}
