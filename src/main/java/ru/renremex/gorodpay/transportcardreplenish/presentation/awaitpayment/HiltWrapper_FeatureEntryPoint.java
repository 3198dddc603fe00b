package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment;

/** Hilt wrapper interface for FeatureEntryPoint. */
public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
