/*
 * Declares an entry point type that only inherits FeatureEntryPoint and adds no members.
 */
package ru.renremex.gorodpay.receipt.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
