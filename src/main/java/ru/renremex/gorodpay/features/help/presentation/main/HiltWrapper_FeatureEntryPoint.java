/*
 * Declares no members of its own and inherits everything from FeatureEntryPoint in the main
 * package.
 */
package ru.renremex.gorodpay.features.help.presentation.main;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
