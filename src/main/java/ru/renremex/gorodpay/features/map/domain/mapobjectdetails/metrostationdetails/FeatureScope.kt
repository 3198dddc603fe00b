/*
 * Declares a custom scope annotation for this feature's dependency injection, kept in class files
 * but not at runtime.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
