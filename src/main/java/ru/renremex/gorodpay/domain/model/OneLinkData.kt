/*
 * Pairs a link string value with a flag marking it deferred.
 */
package ru.renremex.gorodpay.domain.model

data class OneLinkData(
  val value: String,
  val isDeferred: Boolean,
)
