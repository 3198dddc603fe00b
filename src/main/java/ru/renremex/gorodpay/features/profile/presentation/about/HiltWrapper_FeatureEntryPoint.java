/*
 * Empty subtype of FeatureEntryPoint that declares no methods of its own.
 */
package ru.renremex.gorodpay.features.profile.presentation.about;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
