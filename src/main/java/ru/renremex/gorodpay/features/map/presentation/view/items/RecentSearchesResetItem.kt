/*
 * The row under the recent searches that clears them: its button text and the state of the reset
 * request, so the button shows progress while the history is being cleared.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.features.map.R

data class RecentSearchesResetItem(
    val text: ResourceString,
    val state: ActionState
) : BaseListItem {
    override val type: Int
        get() = R.layout.item_recent_searches_reset
}
