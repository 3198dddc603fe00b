/*
 * Marker interface adding no members, inheriting everything from FeatureEntryPoint.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint{
}
