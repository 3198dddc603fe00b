/*
 * Custom javax.inject scope; Dagger bindings marked with it keep one instance per scoped
 * component.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
