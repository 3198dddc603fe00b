/*
 * Declares no members of its own and inherits everything from FeatureEntryPoint in the questions
 * package.
 */
package ru.renremex.gorodpay.features.help.presentation.questions;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
