/*
 * Dagger scope annotation marking bindings that live as long as the tickets feature.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
