/*
 * Interface that adds nothing to FeatureEntryPoint and only re-exposes its members.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
