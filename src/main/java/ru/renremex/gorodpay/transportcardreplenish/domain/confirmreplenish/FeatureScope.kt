/*
 * A javax.inject scope annotation kept in compiled classes but not visible through reflection.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
