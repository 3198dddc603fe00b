/*
 * Declares a scope annotation for feature-level dependency bindings.
 */
package ru.renremex.gorodpay.paymentcards.domain

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
