/*
 * Declares a Dagger scope annotation for binding instances to one feature component's lifetime.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
