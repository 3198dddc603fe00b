/*
 * A Dagger scope annotation for the choose-card-type feature, kept in binary output.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
