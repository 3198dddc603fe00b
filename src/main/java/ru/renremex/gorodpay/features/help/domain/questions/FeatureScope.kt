/*
 * Declares a Dagger scope annotation that is kept in class files but is not visible through
 * reflection.
 */
package ru.renremex.gorodpay.features.help.domain.questions

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
