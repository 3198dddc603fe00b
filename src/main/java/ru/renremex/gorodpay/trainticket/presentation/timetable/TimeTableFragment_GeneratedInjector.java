/*
 * Declares a single method that injects dependencies into a given TimeTableFragment.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable;

public interface TimeTableFragment_GeneratedInjector {
  void injectTimeTableFragment(TimeTableFragment timeTableFragment);
}
