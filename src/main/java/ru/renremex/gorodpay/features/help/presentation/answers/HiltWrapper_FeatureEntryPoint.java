/*
 * Declares no members of its own and inherits everything from FeatureEntryPoint in the answers
 * package.
 */
package ru.renremex.gorodpay.features.help.presentation.answers;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
