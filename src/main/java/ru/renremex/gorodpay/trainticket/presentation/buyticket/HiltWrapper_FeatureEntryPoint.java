/*
 * Adds nothing to FeatureEntryPoint and only re-exposes that interface's members.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
