/*
 * A custom Dagger scope that binds one shared instance to each component using it.
 */
package ru.renremex.gorodpay.receipt.domain

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
