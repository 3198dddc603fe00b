/*
 * Scope annotation that ties scoped bindings to one feature component's lifetime.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
