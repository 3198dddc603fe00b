/*
 * Empty interface that only inherits the members of FeatureEntryPoint.
 */
package ru.renremex.gorodpay.trainticket.presentation.route;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
