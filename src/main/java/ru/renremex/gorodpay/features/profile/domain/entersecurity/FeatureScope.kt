/*
 * Dagger scope: bindings marked with it share one instance within the scoped component.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
