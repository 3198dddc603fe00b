/*
 * Declares a Dagger scope annotation for sharing single instances within the feature's component.
 */
package ru.renremex.gorodpay.barcodescanner.domain

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
