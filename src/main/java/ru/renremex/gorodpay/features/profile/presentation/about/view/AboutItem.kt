/*
 * List item for one about entry; every entry uses the same row layout as its view type.
 */
package ru.renremex.gorodpay.features.profile.presentation.about.view

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.about.dto.AboutType

data class AboutItem(
    val aboutType: AboutType,
) : BaseListItem {
    override val type: Int = R.layout.item_about_view
    /**
     * The id is the type's ordinal; for example, ordinal 2 gives id 2.
     */
    override val itemId: Long = aboutType.ordinal.toLong()
}
