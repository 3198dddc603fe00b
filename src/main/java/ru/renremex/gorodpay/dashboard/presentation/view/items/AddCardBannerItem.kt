/*
 * Banner row that invites the user to add a card, with a title, description and button text, plus
 * an optional image and card type; its view type is the add_card_banner_item layout.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

data class AddCardBannerItem(
    val title: ResourceString,
    val description: ResourceString,
    val cardImage: ImageSource? = null,
    val buttonText: ResourceString,
    val cardType: CardType?,
) : BaseListItem {
    override val type: Int
        get() = R.layout.add_card_banner_item
}
