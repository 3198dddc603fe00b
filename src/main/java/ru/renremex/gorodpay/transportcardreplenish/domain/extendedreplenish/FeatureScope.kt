/*
 * Declares a javax.inject scope annotation, kept in class files with BINARY retention.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
