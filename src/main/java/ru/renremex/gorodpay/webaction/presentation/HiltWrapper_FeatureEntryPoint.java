/*
 * Dagger-facing alias of FeatureEntryPoint, adding no members of its own.
 */
package ru.renremex.gorodpay.webaction.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
