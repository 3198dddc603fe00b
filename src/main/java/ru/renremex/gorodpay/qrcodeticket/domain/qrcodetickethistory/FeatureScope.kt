/*
 * Defines an internal injection scope annotation for a feature. It is kept in compiled classes but
 * is not visible to runtime reflection.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
