/*
 * Dagger scope annotation; binary retention keeps it in class files, hidden from reflection.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
