/*
 * Entry point interface that inherits everything from FeatureEntryPoint and adds no members.
 */
package ru.renremex.gorodpay.authorization.presentation.registration;

public interface HiltWrapper_FeatureEntryPoint extends FeatureEntryPoint {}
