/*
 * Turns bank cards into CardInfoItem rows for card lists, each with a masked number as title, an
 * image, an optional description and an optional attention badge. The BankCard variant derives the
 * description and the badge; the badge comes from getAttentionItem, which checks processing
 * status, stop-list flags and debt in a fixed order. The ShortBankCard variant builds only the
 * name, title and image. Both choose the title the same way: the bank's masked number for
 * non-local cards, otherwise the local registration number if it is present, else the local card
 * number.
 */
@file:JvmName("CardExtKt")

package ru.renremex.gorodpay.cards.presentation

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.toCardDescription
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.toCardIcon
import ru.renremex.gorodpay.cards.presentation.recycler.AttentionItem
import ru.renremex.gorodpay.cards.presentation.recycler.CardAppearance
import ru.renremex.gorodpay.cards.presentation.recycler.CardInfoItem
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb

/** Возвращает [CardInfoItem] для карты */
fun BankCard.getShortCardInfoItem(
    hideDescription: Boolean = false,
    hideAttention: Boolean = false,
): CardInfoItem {
    // A virtual card always gets the fixed virtual label, even when summary has text.
    // hideDescription turns off both description branches and also the badge.
    val description = if (!hideDescription && isVirtualCard) {
        ResourceString.Res(R.string.virtual_card)
    } else if (!hideDescription && summary.isNotEmpty()) {
        summary.toCardDescription(isVirtualCard, isEmptyCard)
    } else {
        null
    }
    // When localCardImageUrl is set, that URL replaces the resource icon chosen from the card type
    // and the virtual and local flags.
    return CardInfoItem(
        name = name,
        appearance = CardAppearance(
            number = if (isLocalCard.not()) {
                cardInfo.maskedNumber.toMaskedPanGpb()
            } else {
                // A non-empty registration number wins. A null or empty one falls back to
                // localCardNumber, so the !! is reached only when the value is non-null.
                val panFull = localCardRegistrationNumber
                when {
                    panFull.isNullOrEmpty().not() -> panFull!!.toMaskedPanGpb()
                    else -> localCardNumber.toMaskedPanGpb()
                }
            },
            image = this.localCardImageUrl?.let { ImageSource.Url(url = it) }
                ?: ImageSource.Resource(res = cardInfo.cardType.toCardIcon(isVirtualCard, isLocalCard)),
        ),
        description = description,
        attentionItem = if (!hideDescription && !hideAttention) getAttentionItem() else null,
    )
}

/**
 * Uses the same title and image rules as the BankCard variant, but the description and attention
 * are always null.
 */
fun ShortBankCard.getShortCardInfoItem(): CardInfoItem {
    return CardInfoItem(
        name = name,
        appearance = CardAppearance(
            number = if (isLocalCard.not()) {
                cardInfo.maskedNumber.toMaskedPanGpb()
            } else {
                val panFull = localCardRegistrationNumber
                when {
                    panFull.isNullOrEmpty().not() -> panFull!!.toMaskedPanGpb()
                    else -> localCardNumber.toMaskedPanGpb()
                }
            },
            image = this.localCardImageUrl?.let { ImageSource.Url(url = it) }
                ?: ImageSource.Resource(res = cardInfo.cardType.toCardIcon(isVirtualCard, isLocalCard))
        ),
        description = null,
        attentionItem = null,
    )
}

/** Возвращает [AttentionItem] для карты, если необходим */
fun BankCard.getAttentionItem(): AttentionItem? = when {
    // Branches are checked in order and the first match wins. For example, a card IN_PROCESS that
    // also has a debt shows the in-process badge, not the debt badge.
    cardInfo.status == BankCardFlowStatus.IN_PROCESS -> {
        // Операция над картой обрабатывается банком
        AttentionItem(
            text = ResourceString.Res(R.string.bank_card_in_process),
            itemColor = R.color.gpb_text_attention,
            attentionIcon = R.drawable.ic_state_attention_gpb
        )
    }

    // The solvency-check badge shows in two cases: the solvency check is not marked in process, or
    // it is in process and there is no debt. An in-process check with a debt falls through to the
    // debt branches.
    isStopListBySolvency && !isStopListBySolvencyInProcess -> {
        AttentionItem(
            text = ResourceString.Res(R.string.bank_card_in_solvency_check),
            itemColor = R.color.gpb_text_attention,
            attentionIcon = R.drawable.ic_state_attention_gpb
        )
    }

    isStopListBySolvency && debt.isEmpty() -> {
        AttentionItem(
            text = ResourceString.Res(R.string.bank_card_in_solvency_check),
            itemColor = R.color.gpb_text_attention,
            attentionIcon = R.drawable.ic_state_attention_gpb
        )
    }

    // An unprocessed debt gives the red error stop-list badge. With no debt, the next branch shows
    // the same badge when isInStopList is set.
    !debt.isEmpty() && !debt.isInProcess -> {
        AttentionItem(
            text = ResourceString.Res(R.string.bank_card_in_stoplist),
            itemColor = R.color.gpb_text_error_code,
            attentionIcon = R.drawable.ic_state_error_gpb
        )
    }

    debt.isEmpty() && isInStopList -> {
        AttentionItem(
            text = ResourceString.Res(R.string.bank_card_in_stoplist),
            itemColor = R.color.gpb_text_error_code,
            attentionIcon = R.drawable.ic_state_error_gpb
        )
    }

    // A debt being processed shows the attention badge, with debt.debtCost.currencyValueString
    // passed as the mask's argument. Any combination not matched above yields no badge.
    !debt.isEmpty() && debt.isInProcess -> {
        AttentionItem(
            text = ResourceString.Mask(
                R.string.bank_card_debt_in_process,
                debt.debtCost.currencyValueString
            ),
            itemColor = R.color.gpb_text_attention,
            attentionIcon = R.drawable.ic_state_attention_gpb
        )
    }

    else -> null
}
