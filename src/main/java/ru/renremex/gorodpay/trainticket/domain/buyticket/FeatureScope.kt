/*
 * Custom javax.inject scope, kept in class files but not visible at runtime.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
