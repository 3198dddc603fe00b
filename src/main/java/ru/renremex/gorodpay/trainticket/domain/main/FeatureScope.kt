/*
 * Defines a javax.inject scope annotation, kept in class files but hidden from reflection.
 */
package ru.renremex.gorodpay.trainticket.domain.main

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
