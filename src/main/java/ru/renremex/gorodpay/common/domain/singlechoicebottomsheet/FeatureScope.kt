/*
 * Dagger scope annotation, kept in compiled class files, for this feature's bindings.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
