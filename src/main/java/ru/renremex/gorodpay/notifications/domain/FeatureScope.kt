/*
 * Defines the Dagger scope annotation FeatureScope, kept in class files (binary retention).
 */
package ru.renremex.gorodpay.notifications.domain

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
