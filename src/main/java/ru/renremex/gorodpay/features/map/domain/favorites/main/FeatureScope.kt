/*
 * Custom injection scope annotation, kept in binaries but not at runtime.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main

import javax.inject.Scope

@Retention(AnnotationRetention.BINARY)
@Scope
annotation class FeatureScope
