/*
 * Distinct request codes that tell the three confirm bottom sheets apart.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

internal const val CHECK_SOLVENCY_REQUEST_CODE = 1
internal const val PAY_DEBT_REQUEST_CODE = 2
internal const val AGGREGATION_REQUEST_CODE = 3
