/*
 * Custom Dagger scope annotation, retained in binary class files.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
