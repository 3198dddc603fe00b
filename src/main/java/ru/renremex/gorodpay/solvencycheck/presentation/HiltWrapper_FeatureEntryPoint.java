/*
 * Interface that exposes FeatureEntryPoint unchanged, adding no members.
 */
package ru.renremex.gorodpay.solvencycheck.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
