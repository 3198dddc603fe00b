/*
 * Interface that re-exposes every FeatureEntryPoint member under this wrapper type.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {}
