/*
 * Sets the componentBuilder field of a TransportCardDetailsFragment. injectMembers reads the
 * stored provider and passes its value to the static setter, which writes the field directly.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportCardDetailsFragment_MembersInjector implements MembersInjector<TransportCardDetailsFragment> {
  private final Provider<TransportCardDetailsComponentBuilder> componentBuilderProvider;

  public TransportCardDetailsFragment_MembersInjector(
      Provider<TransportCardDetailsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TransportCardDetailsFragment> create(
      Provider<TransportCardDetailsComponentBuilder> componentBuilderProvider) {
    return new TransportCardDetailsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TransportCardDetailsFragment instance) {
    // The provider is read on each injection, and its result is assigned without further checks.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TransportCardDetailsFragment instance,
      TransportCardDetailsComponentBuilder componentBuilder) {
    // Plain field assignment, so the field must stay non-private, and a second injection
    // overwrites the earlier builder.
    instance.componentBuilder = componentBuilder;
  }
}
