package ru.renremex.gorodpay.features.map.domain.favorites.transport

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Subcomponent [Scope]
 */
@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
