/*
 * A Dagger scope annotation for the info feature, kept in binary output.
 */
package ru.renremex.gorodpay.dashboard.domain.info

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
