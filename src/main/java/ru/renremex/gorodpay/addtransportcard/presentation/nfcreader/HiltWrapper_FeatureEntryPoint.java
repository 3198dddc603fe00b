/*
 * Extends the nfcreader FeatureEntryPoint and adds no members of its own.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
