/*
 * Parcelable model for one option row. Its type picks the item_option row, and its id is derived
 * from itemKey so the list can match rows across updates.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet

import android.os.Parcelable
import com.lansatec.recycler.BaseListItem
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class OptionItem(
    val icon: ImageSource.Resource,
    val title: ResourceString,
    val itemKey: String,
    val isSelected: Boolean = false,
) : BaseListItem, Parcelable {
    override val type: Int
        get() = R.layout.item_option

    override val itemId: Long get() {
        // Keys with equal hash codes share an id, for example "Aa" and "BB" both become 2112.
        return itemKey.hashCode().toLong()
    }
}
