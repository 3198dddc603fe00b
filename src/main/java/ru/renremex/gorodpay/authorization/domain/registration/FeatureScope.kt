/*
 * Custom javax.inject scope annotation for sharing bindings within one scoped component.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
