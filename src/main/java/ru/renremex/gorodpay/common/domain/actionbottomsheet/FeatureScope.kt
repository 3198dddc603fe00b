/*
 * Declares a Dagger scope annotation that is kept in class files but is not visible at runtime.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
