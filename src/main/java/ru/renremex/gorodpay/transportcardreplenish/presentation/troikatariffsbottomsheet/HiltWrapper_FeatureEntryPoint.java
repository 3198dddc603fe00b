/*
 * Empty interface that inherits every member of FeatureEntryPoint and adds nothing further.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
