/*
 * Marker interface that inherits every member of FeatureEntryPoint and adds none of its own.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
