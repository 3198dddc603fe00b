/*
 * Dagger scope annotation: bindings marked with it get one instance per component carrying it.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
