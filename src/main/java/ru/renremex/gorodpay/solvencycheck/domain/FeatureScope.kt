package ru.renremex.gorodpay.solvencycheck.domain

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Объект Scope для указания что объект предоставляемый в его рамках уничтожается при уничтожении компонента
 */
@Scope
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureScope
