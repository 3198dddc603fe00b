/*
 * Custom javax.inject scope annotation, kept in class files but not visible at runtime.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
