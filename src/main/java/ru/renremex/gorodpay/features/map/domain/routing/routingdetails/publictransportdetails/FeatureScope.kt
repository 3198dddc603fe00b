/*
 * Dagger scope annotation; BINARY retention keeps it in class files but hides it from runtime
 * reflection.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
