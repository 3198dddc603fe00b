/*
 * Describes one debt row for a list: the icons, trip count, date, amount and status that a row
 * view draws. The row's layout doubles as its list type, and its id is the stable item id.
 */
package ru.renremex.gorodpay.solvencycheck.presentation.dto

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.solvencycheck.R
import ru.renremex.gorodpay.solvencycheck.domain.dto.TicketSolvencyCheckStatus

data class SolvencyCheckDebtItem(
    @DrawableRes val selectionIconRes: Int,
    @DrawableRes val backgroundRes: Int,
    val tripsCount: Int,
    val dateString: String,
    val amount: Amount,
    val status: TicketSolvencyCheckStatus,
    val id: Long,
    val isSelectorVisible: Boolean = true
): BaseListItem {
    /**
     * The recycler can pair this item with the debt row layout by its resource id.
     */
    override val type: Int
        @LayoutRes get() = R.layout.solvency_check_debt_item_view
    override val itemId: Long
        get() = id
}
