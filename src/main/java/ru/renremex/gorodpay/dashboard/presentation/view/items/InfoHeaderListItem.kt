/*
 * Header item with text and an optional drawable; the image defaults to null for a text-only
 * header, and the id comes only from the header text's hash.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

data class InfoHeaderListItem(
    val header: ResourceString,
    @DrawableRes val image: Int? = null
) : BaseListItem {

    override val type: Int
        get() = R.layout.item_info_header

    override val itemId: Long
        get() = header.hashCode().toLong()
}
