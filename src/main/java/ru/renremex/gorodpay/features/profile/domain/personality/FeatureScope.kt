/*
 * Declares a Dagger scope annotation kept in class files, not at runtime.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
