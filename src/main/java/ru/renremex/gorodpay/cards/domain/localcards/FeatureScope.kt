/*
 * Defines a binary-retained javax.inject scope annotation that is visible only inside this module.
 */
package ru.renremex.gorodpay.cards.domain.localcards

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
