package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

import javax.inject.Scope

/* Scopes */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
