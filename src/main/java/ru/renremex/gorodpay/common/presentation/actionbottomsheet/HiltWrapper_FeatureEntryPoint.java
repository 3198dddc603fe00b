/*
 * Interface that adds nothing to FeatureEntryPoint and only exposes that entry point under this
 * wrapper type.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
