package ru.renremex.gorodpay.authorization.presentation.entercode

import javax.inject.Provider

/**
 * Точка входа фичи
 */
internal interface FeatureEntryPoint {

    /**
     * Контракт для связи с фичой
     */
    val binder: Provider<EnterCodeBinder>
}
