/*
 * Declares a javax.inject scope annotation, kept in class files, for bindings that live as long as
 * the feature.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
