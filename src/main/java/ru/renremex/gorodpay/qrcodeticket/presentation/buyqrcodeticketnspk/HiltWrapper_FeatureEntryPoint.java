/*
 * Extends FeatureEntryPoint without adding any members and exposes it under this wrapper name.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
