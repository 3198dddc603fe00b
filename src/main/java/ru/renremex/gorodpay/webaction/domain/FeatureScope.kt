package ru.renremex.gorodpay.webaction.domain

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Dimodule Scope
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
