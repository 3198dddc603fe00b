/*
 * Empty interface that inherits every member of FeatureEntryPoint and adds none.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
