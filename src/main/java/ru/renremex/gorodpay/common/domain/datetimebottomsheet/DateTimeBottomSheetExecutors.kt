/*
 * Sets how many days past today next-day navigation can reach.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet

const val MAX_DAY_RANGE = 7
