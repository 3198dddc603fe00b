/*
 * javax.inject scope annotation; bindings marked with it get one instance per scoped component.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
