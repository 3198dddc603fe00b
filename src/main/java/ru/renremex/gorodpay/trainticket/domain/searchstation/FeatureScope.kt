/*
 * A custom scope annotation that is kept in class files but not visible at runtime.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import javax.inject.Scope

@Scope
@Retention(
    AnnotationRetention.BINARY
)
annotation class FeatureScope
