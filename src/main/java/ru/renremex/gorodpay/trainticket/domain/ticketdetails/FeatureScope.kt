/*
 * Declares a Dagger scope annotation, kept in class files but hidden from runtime reflection.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
