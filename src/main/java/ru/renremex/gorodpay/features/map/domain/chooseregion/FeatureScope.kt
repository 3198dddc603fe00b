/*
 * Defines a javax.inject scope annotation that is kept in class files but is not visible through
 * runtime reflection.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
