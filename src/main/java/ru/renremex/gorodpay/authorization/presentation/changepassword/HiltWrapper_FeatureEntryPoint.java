/*
 * Adds no members and exposes exactly what FeatureEntryPoint declares, under another type.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
