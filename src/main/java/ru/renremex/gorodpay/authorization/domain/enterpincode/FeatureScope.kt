/*
 * Scope annotation for the pin-code feature, separate from the enter-code one.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
