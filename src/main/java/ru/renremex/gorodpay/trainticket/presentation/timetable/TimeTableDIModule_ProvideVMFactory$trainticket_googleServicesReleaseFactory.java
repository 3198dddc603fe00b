/*
 * Supplies a ViewModelFactory typed to TimeTableBinder by delegating to the TimeTableDIModule
 * singleton. The binder provider is passed on unresolved, so the returned factory controls when a
 * binder is created.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeTableDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<TimeTableBinder>> {
  private final Provider<TimeTableBinder> binderProvider;

  public TimeTableDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<TimeTableBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<TimeTableBinder> get() {
    // Each call asks the module again; this class stores no result.
    return provideVMFactory$trainticket_googleServicesRelease(binderProvider);
  }

  public static TimeTableDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<TimeTableBinder> binderProvider) {
    return new TimeTableDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<TimeTableBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<TimeTableBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module method yields null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(TimeTableDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(binderProvider));
  }
}
