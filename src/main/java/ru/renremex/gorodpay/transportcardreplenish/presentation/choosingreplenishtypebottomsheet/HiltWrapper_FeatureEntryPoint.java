/*
 * Adds nothing beyond FeatureEntryPoint, whose declarations it inherits unchanged.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
