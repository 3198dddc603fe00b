/*
 * Holds the ready-to-show values for one debt row in the stop list. As a BaseListItem, it reports
 * its row layout as its type and its id as its item id.
 */
package ru.renremex.gorodpay.stoplist.presentation.dto

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.stoplist.R
import ru.renremex.gorodpay.stoplist.domain.dto.PayStatus

internal data class StopListDebtItem(
    @DrawableRes val selectionIconRes: Int,
    @DrawableRes val backgroundRes: Int,
    val tripsCount: Int,
    val dateString: String,
    val amount: Amount,
    val paymentStatus: PayStatus,
    val id: Long,
    val isSelectorVisible: Boolean = true
) : BaseListItem {

    /**
     * Every debt item returns the same layout, so all of these rows share one type.
     */
    override val type: Int get() {
        return R.layout.stop_list_debt_item_view
    }

    override val itemId: Long get() {
        return id
    }
}
