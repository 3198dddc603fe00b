/*
 * Extends FeatureEntryPoint without adding members, so it exposes exactly that interface's
 * methods.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
