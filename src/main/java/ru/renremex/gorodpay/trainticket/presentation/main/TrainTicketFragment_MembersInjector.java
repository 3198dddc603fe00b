/*
 * Fills the componentBuilder field of TrainTicketFragment from a Provider of
 * TrainTicketComponentBuilder. injectMembers fetches one builder per call and hands it to the
 * static injectComponentBuilder.
 */
package ru.renremex.gorodpay.trainticket.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainTicketFragment_MembersInjector implements MembersInjector<TrainTicketFragment> {
  private final Provider<TrainTicketComponentBuilder> componentBuilderProvider;

  public TrainTicketFragment_MembersInjector(
      Provider<TrainTicketComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TrainTicketFragment> create(
      Provider<TrainTicketComponentBuilder> componentBuilderProvider) {
    return new TrainTicketFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TrainTicketFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TrainTicketFragment instance,
      TrainTicketComponentBuilder componentBuilder) {
    // Plain field assignment: any earlier builder is replaced, and the field must be visible from
    // this package.
    instance.componentBuilder = componentBuilder;
  }
}
