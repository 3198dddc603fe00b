/*
 * Payment states of a debt, each able to carry an optional string and drawable resource for
 * display.
 */
package ru.renremex.gorodpay.stoplist.domain.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renremex.gorodpay.stoplist.R

enum class PayStatus(
    @StringRes
    val text: Int? = null,
    @DrawableRes
    val iconRes: Int? = null
) {
    READY_TO_PAY,
    /**
     * Only IN_PROCESS sets a text and an icon; the other states leave both null.
     */
    IN_PROCESS(
        text = R.string.stop_list_status_wait_sync,
        iconRes = R.drawable.ic_state_in_process_gpb
    ),
    UNKNOWN
}
