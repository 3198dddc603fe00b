/*
 * Dagger factory that yields the TimeTableStore by passing a TimeTableStoreFactory from its
 * provider to the module's provides method, reached through its INSTANCE field.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeTableDIModule_ProvideTimeTableStore$trainticket_googleServicesReleaseFactory implements Factory<TimeTableStore> {
  private final Provider<TimeTableStoreFactory> factoryProvider;

  public TimeTableDIModule_ProvideTimeTableStore$trainticket_googleServicesReleaseFactory(
      Provider<TimeTableStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TimeTableStore get() {
    // No caching here: every call resolves a factory and asks the module for a new store.
    return provideTimeTableStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static TimeTableDIModule_ProvideTimeTableStore$trainticket_googleServicesReleaseFactory create(
      Provider<TimeTableStoreFactory> factoryProvider) {
    return new TimeTableDIModule_ProvideTimeTableStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static TimeTableStore provideTimeTableStore$trainticket_googleServicesRelease(
      TimeTableStoreFactory factory) {
    // A null return from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(TimeTableDIModule.INSTANCE.provideTimeTableStore$trainticket_googleServicesRelease(factory));
  }
}
