/*
 * Declares a Dagger scope annotation whose retention keeps it in compiled class files.
 */
package ru.renremex.gorodpay.features.map.domain.search

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
