/*
 * Exposes FeatureEntryPoint under a wrapper interface with no added members.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
