/*
 * Extends FeatureEntryPoint and adds no members, exposing the same methods under this type.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
