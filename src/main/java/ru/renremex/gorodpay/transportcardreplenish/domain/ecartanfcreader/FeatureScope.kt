/*
 * Declares a javax.inject scope annotation, kept in compiled binaries but invisible to runtime
 * reflection.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
