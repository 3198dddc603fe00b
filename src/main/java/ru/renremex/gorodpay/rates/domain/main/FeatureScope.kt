/*
 * Declares a Dagger scope annotation, kept in binaries, for feature-lifetime bindings.
 */
package ru.renremex.gorodpay.rates.domain.main

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
