/*
 * Declares a custom Dagger scope annotation that bindings and components of this feature can
 * share.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
