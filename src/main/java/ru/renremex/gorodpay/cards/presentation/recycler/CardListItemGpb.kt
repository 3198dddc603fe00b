/*
 * Gives card list items a string id and card info, and derives the recycler item id from that
 * string.
 * Turns domain cards into dashboard list items and builds the card-info models those items
 * display. A bank card with prepaid tickets becomes an expandable item listing them; otherwise it
 * becomes a plain item. A transport card becomes an expandable item when it is a Troika card or
 * has an entry in the tariff map. That item shows the wallet tariff as its balance and lists the
 * remaining tariffs. Any other transport card becomes a plain item.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.presentation.getShortCardInfoItem
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb

interface CardListItemGpb : BaseListItem {
    val id: String
    val cardInfo: CardInfoItem

    /**
     * Equal ids always give equal item ids: "abc" hashes to 96354, so its itemId is 96354L.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()
}

fun List<Card>.toDashboardItemList(
    expandedCards: Set<String>,
    troikaCardsWithRefillInfo: Map<String, List<TypedTariff>>,
    isBalanceShimmerVisible: Boolean
): List<BaseListItem> {
    // Both branches always return an item, so no card is dropped; a card counts as expanded when
    // its id is in expandedCards.
    return mapNotNull { card ->
        when (card) {
            is BankCard -> {
                card.toDashboardItem(
                    isExpanded = expandedCards.contains(card.id)
                )
            }
            is TransportCard -> {
                card.toDashboardItem(
                    troikaCardsWithRefillInfo,
                    isBalanceShimmerVisible,
                    expandedCards.contains(card.id)
                )
            }
        }
    }
}

fun TransportCard.toDashboardItem(
    troikaCardsWithRefillInfo: Map<String, List<TypedTariff>>,
    isBalanceShimmerVisible: Boolean,
    isExpanded: Boolean
): CardListItemGpb = when {
    // A Troika card with no map entry still takes this branch, so its balance and otherTariffs
    // both come out null.
    troikaCardsWithRefillInfo.keys.contains(id) || type.isTroikaTransportCard() ->
        DashboardExtendedTransportCardItem(
            id = id,
            cardInfo = getCardInfoItem(
                troikaCardsWithRefillInfo[id].getWalletBalance(),
                isBalanceShimmerVisible
            ),
            tariffs = troikaCardsWithRefillInfo[id].getOtherTariffs(),
            isExpanded = isExpanded
        )
    else -> DashboardCardItem(
        id = id,
        cardInfo = getCardInfoItem(),
        cardType = DashboardCardType.Transport
    )
}

fun BankCard.toDashboardItem(
    isExpanded: Boolean
): CardListItemGpb = when {
    // Only a non-empty tickets list selects the expandable item.
    tickets.any() -> DashboardExtendedBankCardItem(
        id = id,
        cardInfo = getShortCardInfoItem(),
        prepaidTickets = tickets,
        isExpanded = isExpanded
    )
    else -> DashboardCardItem(
        id = id,
        cardInfo = getShortCardInfoItem(),
        cardType = DashboardCardType.Bank
    )
}

/**
 * The defaults give no balance and no shimmer, which is how plain dashboard items and order items
 * call it.
 */
fun TransportCard.getCardInfoItem(
    sum: ResourceString? = null,
    isBalanceShimmerVisible: Boolean = false
) = CardInfoItem(
    name = ResourceString.Raw(name),
    sum = sum,
    isBalanceShimmerVisible = isBalanceShimmerVisible,
    appearance = CardAppearance(
        image = ImageSource.Url(imageUrl),
        number = cardNumber.toMaskedPanGpb()
    )
)

/**
 * Unlike getCardInfoItem, this shows formattedNumber as given rather than a masked number.
 */
fun TransportCard.getCardReplenishInfoItem(
    sum: ResourceString? = null,
    isBalanceShimmerVisible: Boolean = false
) = TransportCardInfoReplenishItem(
    image = ImageSource.Url(imageUrl),
    name = ResourceString.Raw(name),
    number = ResourceString.Raw(formattedNumber),
    sum = sum,
    isBalanceShimmerVisible = isBalanceShimmerVisible
)


/**
 * Takes the first Wallet tariff's cost and divides it by 100 with integer division, so 12345
 * becomes 123. It gives null when the list, the wallet tariff or its cost is missing.
 */
private fun List<TypedTariff>?.getWalletBalance() =
    this?.find { it.type == TypedTariff.Type.Wallet }
        ?.parsedMessageInfo?.cost
        ?.let { cost ->
            ResourceString.Raw(
                text = Amount(cost.toInt().div(100)).spacedCurrencyValueString
            )
        }

/**
 * Wallet is left out because it is already shown as the balance, and Undefined is left out as
 * well; a null list stays null.
 */
private fun List<TypedTariff>?.getOtherTariffs() =
    this?.filter { it.type != TypedTariff.Type.Wallet && it.type != TypedTariff.Type.Undefined }
