package ru.renremex.gorodpay.features.promotions.domain

import javax.inject.Scope

/**
 * Аннотация внутреннего скоупа фичи "Акции"
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class FeatureScope
