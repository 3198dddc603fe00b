/*
 * Turns a validation item into a property-name to error-code pair, dropping its message.
 */
@file:JvmName("ErrorResponseKt")

package ru.renremex.gorodpay.data.dto

fun ValidationResponse.toKeyValue(): Pair<String, String> =
    propertyName to errorCode
