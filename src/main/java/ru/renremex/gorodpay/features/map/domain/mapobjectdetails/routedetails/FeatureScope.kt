/*
 * Dagger scope annotation for route details bindings, with binary retention.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
