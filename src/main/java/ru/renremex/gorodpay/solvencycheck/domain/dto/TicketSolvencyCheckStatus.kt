/*
 * Lists the ticket solvency-check statuses. Only SUCCESS_WAIT_SYNC carries a text and icon, and
 * the others leave both resource ids null, so any caller must handle null.
 */
package ru.renremex.gorodpay.solvencycheck.domain.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renremex.gorodpay.solvencycheck.R

enum class TicketSolvencyCheckStatus(
    @StringRes
    val statusText: Int? = null,
    @DrawableRes
    val iconRes: Int? = null,
) {
    READY_TO_CHECK,
    INVALID_CARD,
    SUCCESS_WAIT_SYNC(
        statusText = R.string.solvency_check_status_wait_sync,
        iconRes = R.drawable.ic_state_in_process_gpb,
    ),
    UNKNOWN
}
