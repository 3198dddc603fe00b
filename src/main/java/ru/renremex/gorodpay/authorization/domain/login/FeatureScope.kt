/*
 * Declares a binary-retained injection scope annotation for sharing scoped instances.
 */
package ru.renremex.gorodpay.authorization.domain.login

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
