package ru.renremex.gorodpay.core.domain.error

/**
 * Исключение, невозможность подключения к интернету
 */
data object NetworkConnectionException : Exception()
