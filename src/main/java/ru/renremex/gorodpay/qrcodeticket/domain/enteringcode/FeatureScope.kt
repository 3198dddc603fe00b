/*
 * Custom javax.inject scope annotation, kept in bytecode, for feature-lived bindings.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
