/*
 * Declares a Dagger scope annotation for this feature, retained in class files but not visible to
 * reflection.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
