/*
 * Interface that re-exposes every FeatureEntryPoint member under this public transport wrapper
 * type.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {}
