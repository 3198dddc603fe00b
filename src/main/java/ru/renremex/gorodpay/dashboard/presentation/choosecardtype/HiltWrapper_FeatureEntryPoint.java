/*
 * Republishes FeatureEntryPoint under this name without adding any members.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
