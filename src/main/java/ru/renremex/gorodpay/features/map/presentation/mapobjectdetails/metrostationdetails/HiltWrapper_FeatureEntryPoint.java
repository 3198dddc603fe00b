/*
 * Declares nothing itself; it only inherits every member of FeatureEntryPoint.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {}
