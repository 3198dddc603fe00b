/*
 * Header row that is also a ChooseCardTypeItem, plus two factories that build the
 * municipality-cards and other-regions headers from string resources.
 */
package ru.renremex.gorodpay.dashboard.presentation.view.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

/**
 * Not a data class, so two headers with the same text are not equal to each other.
 */
internal class HeaderTextItem(
    val text: ResourceString
) : ChooseCardTypeItem {

    override val type: Int
        get() = R.layout.add_new_card_header

    /**
     * The id is the text's hashCode widened to Long, so headers with equal text get the same id.
     */
    override val itemId: Long
        get() = text.hashCode().toLong()

}

internal fun getMunicipalityCardsHeaderItem(): HeaderTextItem {
    return HeaderTextItem(
        ResourceString.Res(R.string.add_card_municipality_cards_header)
    )
}

internal fun getOtherMunicipalitiesHeaderItem(): HeaderTextItem {
    return HeaderTextItem(
        ResourceString.Res(R.string.add_card_other_regions_header)
    )
}
