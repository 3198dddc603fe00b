package ru.renremex.gorodpay.features.map.domain.routing.main

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * The annotation class for feature-scoped components and dependencies.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
