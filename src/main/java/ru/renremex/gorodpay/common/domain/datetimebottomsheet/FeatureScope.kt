package ru.renremex.gorodpay.common.domain.datetimebottomsheet

import javax.inject.Scope

/**
 * Базовый скоуп для изолированной фичи
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
