/*
 * Re-exposes FeatureEntryPoint under this name and declares no methods of its own.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {}
