package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet;

/**
 * A Hilt internal wrapper for the public api interface {@link FeatureEntryPoint}.
 */
public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
