/*
 * Scope annotation marking objects kept once per feature component.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
