/*
 * Sets the componentBuilder field of a DateTimeBottomSheetFragment. injectMembers pulls one
 * builder from the provider per call and delegates to the static injectComponentBuilder. Injecting
 * the same fragment twice therefore overwrites the field with whatever the provider returns the
 * second time.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateTimeBottomSheetFragment_MembersInjector implements MembersInjector<DateTimeBottomSheetFragment> {
  private final Provider<DateTimeBottomSheetComponentBuilder> componentBuilderProvider;

  public DateTimeBottomSheetFragment_MembersInjector(
      Provider<DateTimeBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<DateTimeBottomSheetFragment> create(
      Provider<DateTimeBottomSheetComponentBuilder> componentBuilderProvider) {
    return new DateTimeBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(DateTimeBottomSheetFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(DateTimeBottomSheetFragment instance,
      DateTimeBottomSheetComponentBuilder componentBuilder) {
    // This is a direct assignment with no null check, and it requires the field to be
    // package-visible.
    instance.componentBuilder = componentBuilder;
  }
}
