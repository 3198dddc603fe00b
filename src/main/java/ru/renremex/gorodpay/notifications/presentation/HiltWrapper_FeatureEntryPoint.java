/*
 * Marker interface that extends FeatureEntryPoint and declares no members of its own.
 */
package ru.renremex.gorodpay.notifications.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
