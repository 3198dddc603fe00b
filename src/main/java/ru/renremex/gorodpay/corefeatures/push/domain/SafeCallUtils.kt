/*
 * Runs a block and returns its result, or null if it throws.
 */
package ru.renremex.gorodpay.corefeatures.push.domain

internal inline fun <R> safeCall(block: () -> R?): R? = runCatching {
  block()
}.getOrNull()
