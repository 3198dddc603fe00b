/*
 * Immutable list-row model for one ticket's details, holding display-ready ResourceString values
 * that InfoItemView resolves into text; the row reports its layout resource as its view type and
 * its id as its item id.
 */
package ru.renremex.gorodpay.rates.presentation.ticket.view

import androidx.annotation.StringRes
import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.rates.R

data class InfoItem(
    val id: Long,
    val title: String?,
    val description: String?,
    val isDescriptionExpanded: Boolean,
    val cost: ResourceString,
    val trips: ResourceString?,
    val period: ResourceString?,
    @StringRes val activationTypeRes: Int?,
    val activationDate: ResourceString?
) : BaseListItem {

    override val type: Int get() = R.layout.ticket_details_info_item_view

    override val itemId: Long get() = id
}
