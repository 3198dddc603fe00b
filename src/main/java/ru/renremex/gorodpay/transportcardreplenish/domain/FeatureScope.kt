/*
 * Dagger scope annotation, kept with binary retention, for objects shared inside one feature
 * component.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
