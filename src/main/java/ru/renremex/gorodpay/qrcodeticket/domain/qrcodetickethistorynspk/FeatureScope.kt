/*
 * Scope annotation for this feature's javax.inject bindings, kept in compiled class files.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
