/*
 * Defines a scope annotation that is stored in class files but not visible through reflection.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
