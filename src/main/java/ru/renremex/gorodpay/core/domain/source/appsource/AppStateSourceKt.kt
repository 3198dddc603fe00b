/*
 * Top-level compile-time limit on PIN code attempts.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

const val PIN_CODE_MAX_ATTEMPTS_COUNT = 3
