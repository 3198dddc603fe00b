/*
 * Re-exposes FeatureEntryPoint under this name and adds no methods of its own.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {}
