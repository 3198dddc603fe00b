package ru.renremex.gorodpay.common.domain.advertisementpopupscreen

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Feature Scope. Используется для ограниченного создания зависимостей
 *
 */
@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
