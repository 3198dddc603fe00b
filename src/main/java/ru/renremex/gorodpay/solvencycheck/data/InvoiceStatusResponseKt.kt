/*
 * Converts a raw invoice status into a SolvencyCheckStatus.
 */
package ru.renremex.gorodpay.solvencycheck.data

import ru.renremex.gorodpay.basestoplist.domain.SolvencyCheckStatus

internal fun InvoiceStatusResponse.toSolvencyCheckStatus(): SolvencyCheckStatus {
    // Matches are exact and case-sensitive. Any other value, including an empty string, becomes
    // IN_PROCESS.
    return when (status) {
        "Finished" -> SolvencyCheckStatus.SUCCESS
        "PaymentFail" -> SolvencyCheckStatus.FAIL
        else -> SolvencyCheckStatus.IN_PROCESS
    }
}
