/*
 * Dagger scope annotation, kept in class files but not visible to reflection.
 */
package ru.renremex.gorodpay.rates.domain.success

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
