/*
 * Shared constants: a 100-to-1 minor-unit ratio and a leading phone digit.
 */
package ru.renremex.gorodpay.core.domain.utils.constutils

const val PENNY_TO_RUBLE_RATIO = 100
const val PHONE_NORMAL_PREFIX = "7"
