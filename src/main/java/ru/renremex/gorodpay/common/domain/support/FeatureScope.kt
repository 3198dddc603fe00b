/*
 * Dagger scope annotation for the support feature, binary-retained.
 */
package ru.renremex.gorodpay.common.domain.support

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
