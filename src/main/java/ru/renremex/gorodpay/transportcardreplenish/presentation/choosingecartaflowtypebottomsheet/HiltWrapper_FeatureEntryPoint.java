/*
 * Adds no members and exposes exactly what FeatureEntryPoint declares.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
