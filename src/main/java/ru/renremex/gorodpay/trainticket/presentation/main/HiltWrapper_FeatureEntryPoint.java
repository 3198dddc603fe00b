/*
 * Empty interface that only inherits the members of FeatureEntryPoint.
 */
package ru.renremex.gorodpay.trainticket.presentation.main;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
