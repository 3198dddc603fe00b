/*
 * Declares a Dagger scope annotation that is kept in class files, for use on this feature's
 * components.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
