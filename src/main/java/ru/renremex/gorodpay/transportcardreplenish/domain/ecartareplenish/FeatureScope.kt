/*
 * Dagger scope annotation with BINARY retention, so it is stored in the compiled classes.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
