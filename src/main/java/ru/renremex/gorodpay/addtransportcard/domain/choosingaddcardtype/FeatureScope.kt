/*
 * Scope annotation; bindings marked with it are shared within one component instance.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
