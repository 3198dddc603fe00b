/*
 * Declares a Dagger scope annotation that is internal to the module and kept in binaries.
 */
package ru.renremex.gorodpay.features.help.domain.answers

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
