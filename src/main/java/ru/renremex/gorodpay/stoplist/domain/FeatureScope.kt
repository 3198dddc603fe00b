/*
 * Defines a JSR-330 scope annotation that is kept in compiled class files.
 */
package ru.renremex.gorodpay.stoplist.domain

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
