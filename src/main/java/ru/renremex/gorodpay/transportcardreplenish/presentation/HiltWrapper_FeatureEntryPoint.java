package ru.renremex.gorodpay.transportcardreplenish.presentation;

/** Hilt wrapper interface for FeatureEntryPoint. */
public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
