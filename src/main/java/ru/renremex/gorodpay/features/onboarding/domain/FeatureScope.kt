/*
 * Custom injection scope annotation, kept in bytecode but invisible to reflection.
 */
package ru.renremex.gorodpay.features.onboarding.domain

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
