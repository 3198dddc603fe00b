/*
 * Declares a Dagger scope annotation, kept in class files but invisible to reflection.
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
