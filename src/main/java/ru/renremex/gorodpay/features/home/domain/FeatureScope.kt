/*
 * Declares a Dagger scope, so scoped bindings live once per owning component.
 */
package ru.renremex.gorodpay.features.home.domain

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
