/*
 * Empty interface that only inherits FeatureEntryPoint under a Hilt wrapper name.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
