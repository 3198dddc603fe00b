/*
 * Empty Dagger module that only pulls in TimeTableDIModule's bindings.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable;

@dagger.Module(includes = TimeTableDIModule.class)
public final class HiltWrapper_TimeTableDIModule {
}
