/*
 * Scope annotation for feature-level bindings, kept in class files but not visible at runtime.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
