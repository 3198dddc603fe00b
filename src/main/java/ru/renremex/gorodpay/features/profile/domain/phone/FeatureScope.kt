/*
 * Dagger scope annotation, retained in class files, for feature-scoped bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
