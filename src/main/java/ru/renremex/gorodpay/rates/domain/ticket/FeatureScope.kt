/*
 * Declares a Dagger scope annotation, retained in compiled class files.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
