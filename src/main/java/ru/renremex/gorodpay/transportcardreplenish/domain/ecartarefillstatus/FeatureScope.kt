/*
 * Scope annotation: a binding marked with it gets one instance per scoped component.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
