/*
 * Dagger scope annotation that is kept in class files but is not visible at runtime.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
@Scope
internal annotation class FeatureScope
