/*
 * Marker interface that inherits every member of FeatureEntryPoint and adds none of its own.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
