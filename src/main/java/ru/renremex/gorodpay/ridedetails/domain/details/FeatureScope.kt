/*
 * Dagger scope annotation; bindings marked with it share one instance within each scoped
 * component.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
