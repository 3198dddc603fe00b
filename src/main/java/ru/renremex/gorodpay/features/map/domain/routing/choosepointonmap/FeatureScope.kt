/*
 * Declares a javax.inject scope annotation, retained in the binary and internal to its module.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
