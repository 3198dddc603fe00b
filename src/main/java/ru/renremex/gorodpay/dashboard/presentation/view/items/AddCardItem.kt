/*
 * One choosable card option in the add-card list. It carries an image, region, title, description
 * and the CardType that choosing it refers to.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

class AddCardItem(
    val id: String,
    val imageSource: ImageSource,
    val regionName: ResourceString,
    val title: ResourceString,
    val description: ResourceString,
    val cardType: CardType,
) : ChooseCardTypeItem {
    override val type: Int
        get() = R.layout.add_new_card_item

    /**
     * Equal id strings always give equal item ids, because the 32-bit String hash is widened to
     * Long.
     */
    override val itemId: Long get() = id.hashCode().toLong()
}
