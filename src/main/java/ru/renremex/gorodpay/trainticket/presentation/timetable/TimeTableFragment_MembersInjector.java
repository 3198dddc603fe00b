/*
 * Sets the componentBuilder field of a TimeTableFragment from a provider of
 * TimeTableComponentBuilder. injectMembers resolves the provider and delegates to the static
 * injectComponentBuilder.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableFragment_MembersInjector implements MembersInjector<TimeTableFragment> {
  private final Provider<TimeTableComponentBuilder> componentBuilderProvider;

  public TimeTableFragment_MembersInjector(
      Provider<TimeTableComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TimeTableFragment> create(
      Provider<TimeTableComponentBuilder> componentBuilderProvider) {
    return new TimeTableFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TimeTableFragment instance) {
    // The provider is read on every call, so a second injection replaces the fragment's earlier
    // builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TimeTableFragment instance,
      TimeTableComponentBuilder componentBuilder) {
    // Direct assignment, so the field must be visible from this package and instance must be
    // non-null.
    instance.componentBuilder = componentBuilder;
  }
}
