/*
 * Custom javax.inject scope. Bindings marked with it share one instance within their scoped
 * component.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
