/*
 * Dagger scope annotation: scoped bindings get one instance per component.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
