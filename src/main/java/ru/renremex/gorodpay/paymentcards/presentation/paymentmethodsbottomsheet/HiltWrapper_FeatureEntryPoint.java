/*
 * Empty interface that only extends FeatureEntryPoint and adds no members of its own.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
