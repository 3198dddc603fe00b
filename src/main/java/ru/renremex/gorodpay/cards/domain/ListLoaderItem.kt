package ru.renremex.gorodpay.cards.domain

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.R

object ListLoaderItem : BaseListItem {
    override val itemId: Long = ITEM_ID
    override val type: Int = R.layout.list_loader
}
