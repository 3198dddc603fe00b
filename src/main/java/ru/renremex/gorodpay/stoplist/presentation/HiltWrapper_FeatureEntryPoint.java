/*
 * Entry-point interface that adds no methods and only extends FeatureEntryPoint.
 */
package ru.renremex.gorodpay.stoplist.presentation;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {
}
