/*
 * Custom javax.inject scope; bindings annotated with it share one instance within the scoped
 * component.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites

import javax.inject.Scope

@Scope
@Retention(
    AnnotationRetention.BINARY,
)
annotation class FeatureScope
