/*
 * Private numeric limits: a one-second cooldown and two password lengths.
 */
package ru.renremex.gorodpay.authorization.domain.login

private const val COOLDOWN_TIMEOUT_PERIOD_IN_MS = 1000L

private const val EASY_PASSWORD_LENGTH = 5

// минимальная длина сильного пароля
private const val STRONG_PASSWORD_MIN_LENGTH = 5
