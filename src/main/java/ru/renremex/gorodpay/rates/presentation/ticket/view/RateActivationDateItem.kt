/*
 * Immutable list row for the activation-date picker: a title, widget state, ready-formatted option
 * labels and an optional selected position.
 */
package ru.renremex.gorodpay.rates.presentation.ticket.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.WidgetState
import ru.renremex.gorodpay.rates.R

data class RateActivationDateItem(
    val title: ResourceString,
    val state: WidgetState,
    val items: List<String>,
    val selectedIndex: Int?
) : BaseListItem {
    /**
     * The layout resource id doubles as this row's view type.
     */
    override val type: Int
        get() = R.layout.rate_activation_date_view
}
