/*
 * Empty interface extending FeatureEntryPoint, with no methods added.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
