/*
 * Interface adding nothing of its own; it only extends nfcinformation's FeatureEntryPoint.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
