/*
 * Dagger scope annotation for objects that share one lifetime within this feature.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
