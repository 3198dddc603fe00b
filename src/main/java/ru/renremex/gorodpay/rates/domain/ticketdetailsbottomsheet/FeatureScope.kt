/*
 * Declares a Dagger scope annotation, stored in class files but not visible to reflection.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
