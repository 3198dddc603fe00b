/*
 * Declares a javax.inject scope annotation that is kept in compiled class files but not visible at
 * runtime.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
