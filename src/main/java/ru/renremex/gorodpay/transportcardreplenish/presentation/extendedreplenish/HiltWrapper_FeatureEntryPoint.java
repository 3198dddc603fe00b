/*
 * Interface declaring no members; it only extends this package's FeatureEntryPoint.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
