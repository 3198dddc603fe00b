/*
 * Declares a binary-retained javax.inject scope annotation for feature-level components.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
