/*
 * Declares a Dagger scope annotation that is kept in class files but not at runtime.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
