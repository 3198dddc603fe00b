/*
 * Shared constants: an attention popup delay of 500 and two distinct request codes.
 */
@file:JvmName("PaymentMethodsExecutorKt")

package ru.renremex.gorodpay.paymentcards.domain

private const val ATTENTION_POPUP_DELAY = 500L
internal const val CREATE_SBP_SUBSCRIPTION_REQUEST = 1
internal const val CHOOSE_BANK_REQUEST = 2
