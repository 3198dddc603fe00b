/*
 * javax.inject scope annotation; bindings marked with it share one instance per scoped component.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
