/*
 * Dagger scope annotation for the about feature's component bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.about

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
