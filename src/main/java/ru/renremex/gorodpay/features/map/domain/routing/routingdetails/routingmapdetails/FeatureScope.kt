/*
 * Declares a scope annotation whose retention keeps it in compiled classes but hides it from
 * runtime reflection.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
