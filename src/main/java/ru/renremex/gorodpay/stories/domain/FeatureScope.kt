/*
 * Dagger scope annotation. Binary retention keeps it in class files for annotation processing.
 */
package ru.renremex.gorodpay.stories.domain

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
