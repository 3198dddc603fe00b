/*
 * Re-exposes FeatureEntryPoint through a wrapper interface that adds no members.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
