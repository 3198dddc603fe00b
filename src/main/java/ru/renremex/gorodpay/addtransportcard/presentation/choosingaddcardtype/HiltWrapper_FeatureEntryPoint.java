/*
 * Exposes FeatureEntryPoint under a wrapper interface that adds no members.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
