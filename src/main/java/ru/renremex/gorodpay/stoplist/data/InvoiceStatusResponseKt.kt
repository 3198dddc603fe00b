/*
 * Maps the invoice status string to AuthPayStatus: "Finished" and "TpsSynced" become SUCCESS,
 * "PaymentFail" becomes FAIL, and any other value, including an unexpected one, counts as still
 * IN_PROCESS.
 */
@file:JvmName("InvoiceStatusResponseKt")

package ru.renremex.gorodpay.stoplist.data

import ru.renremex.gorodpay.basestoplist.domain.AuthPayStatus

internal fun InvoiceStatusResponse.toAuthPayStatus(): AuthPayStatus = when (status) {
    "Finished", "TpsSynced" -> AuthPayStatus.SUCCESS
    "PaymentFail" -> AuthPayStatus.FAIL
    else -> AuthPayStatus.IN_PROCESS
}
