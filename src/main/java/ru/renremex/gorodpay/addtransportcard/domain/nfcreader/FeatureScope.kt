/*
 * Custom javax.inject scope, kept in binaries, for tying bindings to one component's lifetime.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
