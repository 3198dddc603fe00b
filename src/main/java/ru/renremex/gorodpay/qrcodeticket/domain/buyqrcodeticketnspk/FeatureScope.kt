/*
 * Declares a javax.inject scope annotation, kept in the binary output but invisible to reflection.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
