/*
 * Key under which the payment methods store state is saved.
 */
@file:JvmName("PaymentMethodsStoreFactoryKt")

package ru.renremex.gorodpay.paymentcards.domain

internal const val STORE_STATE = "payment_methods_store_state"
