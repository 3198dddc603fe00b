/*
 * Custom Dagger scope annotation; it is kept in compiled classes but cannot be seen through
 * reflection.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
