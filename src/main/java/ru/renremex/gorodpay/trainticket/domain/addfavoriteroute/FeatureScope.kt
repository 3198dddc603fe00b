/*
 * A custom javax.inject scope: bindings marked with it get one instance per scoped component.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
