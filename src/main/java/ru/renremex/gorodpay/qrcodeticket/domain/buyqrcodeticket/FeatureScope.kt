/*
 * Dagger scope annotation, kept in class files but not visible at runtime.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
