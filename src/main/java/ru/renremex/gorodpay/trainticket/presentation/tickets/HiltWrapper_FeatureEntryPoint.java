/*
 * Marker interface adding no members, inheriting everything from FeatureEntryPoint.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint{
}
