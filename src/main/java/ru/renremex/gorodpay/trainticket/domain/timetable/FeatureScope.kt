/*
 * Dagger scope annotation for bindings that live as long as the timetable feature.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
