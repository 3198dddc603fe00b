/*
 * Empty interface that inherits every member of FeatureEntryPoint and adds none.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
