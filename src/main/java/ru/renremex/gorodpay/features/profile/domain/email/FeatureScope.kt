/*
 * Dagger scope annotation for the edit-email feature's component bindings.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
