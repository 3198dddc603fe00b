/*
 * Declares a javax.inject scope annotation, kept in binaries, for scoping Dagger bindings.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
