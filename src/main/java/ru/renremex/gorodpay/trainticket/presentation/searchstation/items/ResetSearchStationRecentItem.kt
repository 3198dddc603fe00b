/*
 * Button row in the list, carrying its text as a ResourceString and an ActionState.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.trainticket.R

internal data class ResetSearchStationRecentItem(
    val text: ResourceString,
    val state: ActionState
) : BaseListItem {
    override val type: Int get() = R.layout.item_reset_search_recent_station

    /**
     * Every instance reports id 1, so stable-id lists treat all of them as one row.
     */
    override val itemId: Long get() = 1
}
