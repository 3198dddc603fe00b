/*
 * Declares a javax.inject scope annotation that is kept in class files but not visible to
 * reflection.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
