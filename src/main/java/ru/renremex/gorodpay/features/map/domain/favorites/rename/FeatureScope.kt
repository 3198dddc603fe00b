/*
 * Declares a javax.inject scope annotation for grouping this feature's injected objects.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
