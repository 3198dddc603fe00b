/*
 * Scope annotation for feature bindings, kept in class files but not visible to reflection.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
