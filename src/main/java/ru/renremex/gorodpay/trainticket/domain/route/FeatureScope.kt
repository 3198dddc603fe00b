/*
 * Dagger scope annotation, kept in compiled classes but not visible to runtime reflection.
 */
package ru.renremex.gorodpay.trainticket.domain.route

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
