/*
 * Declares an internal javax.inject scope annotation, kept in class files but not visible at
 * runtime.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
